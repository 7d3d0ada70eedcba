/*
 * Converts points between the GPS (WGS-84), GCJ-02 and BD-09 coordinate systems. Some conversions
 * go through the Baidu SDK's CoordinateConverter, and others use hand-written formulas that share
 * transformlat, transformlng and the ellipsoid constants. The class also builds two
 * LocationClientOption presets for the Baidu location client, computes a heading between two
 * points and interpolates points along a segment. Every method is static.
 */
package com.quararia.fingertip.util;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class BaiduUtils {
	/**
	 * x_PI is PI scaled by 3000/180, and only baiduToGcj02 uses it, for its small radius and angle
	 * corrections.
	 */
	static double x_PI = 3.14159265358979324 * 3000.0 / 180.0;

	static double PI = Math.PI;
	static double eccentricitySquared = 0.00669342162296594323;
	static double earthRadius = 6378245.0;

	/**
	 * getAngle multiplies both points by this factor.
	 */
	private static double MUL = 100;

	public static LatLng gpsTranstoBaidu(double lat, double lng) {
		LatLng sourceLatLng = new LatLng(lat, lng);
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(sourceLatLng);
		return converter.convert();
	}
	/**
	 * Any point outside this longitude and latitude rectangle counts as needing no offset, and
	 * both hand-written converters then return the input unchanged.
	 */
	public static boolean outOfChina(double gcjLat, double gcjLon) {
		if (gcjLon < 72.004 || gcjLon > 137.8347) {
			return true;
		}
		if (gcjLat < 0.8293 || gcjLat > 55.8271) {
			return true;
		}
		return false;
	}
	/**
	 * Inverts wgs84togcj02 in one step. It computes the offset at the GCJ-02 point and subtracts
	 * it, since lat*2-(lat+d_lat) equals lat-d_lat. The result is therefore off by the change in
	 * offset between the two positions.
	 */
	public static LatLng gcj02ToWgs84(LatLng gcjLatLng) {
		if (outOfChina(gcjLatLng.latitude, gcjLatLng.longitude)) {
			return new LatLng(gcjLatLng.latitude, gcjLatLng.longitude);
		}
		double lat = gcjLatLng.latitude;
		double lon = gcjLatLng.longitude;
		// Offsets are taken relative to longitude 105 and latitude 35. The next lines turn them
		// into degrees by dividing by the local meridian and parallel radii built from earthRadius
		// and eccentricitySquared.
		double d_lat = transformlat(lon - 105.0, lat - 35.0);
		double d_lon = transformlng(lon - 105.0, lat - 35.0);
		double rad_lat = lat / 180.0 * Math.PI;
		double magic = Math.sin(rad_lat);
		magic = 1 - eccentricitySquared * magic * magic;
		double sqrt_magic = Math.sqrt(magic);
		d_lat = (d_lat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrt_magic) * Math.PI);
		d_lon = (d_lon * 180.0) / (earthRadius / sqrt_magic * Math.cos(rad_lat) * Math.PI);
		return new LatLng((lat*2-(lat + d_lat)), (lon*2-(lon + d_lon)));
	}
	private static Double transformlat(Double lon, Double lat) {
		Double ret = -100.0 + 2.0 * lon + 3.0 * lat + 0.2 * lat * lat + 0.1 * lon * lat + 0.2 * Math.sqrt(Math.abs(lon));
		ret += (20.0 * Math.sin(6.0 * lon * PI) + 20.0 * Math.sin(2.0 * lon * PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(lat * PI) + 40.0 * Math.sin(lat / 3.0 * PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(lat / 12.0 * PI) + 320 * Math.sin(lat * PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}
	private static Double transformlng(Double lon, Double lat) {
		Double ret = 300.0 + lon + 2.0 * lat + 0.1 * lon * lon + 0.1 * lon * lat + 0.1 * Math.sqrt(Math.abs(lon));
		ret += (20.0 * Math.sin(6.0 * lon * PI) + 20.0 * Math.sin(2.0 * lon * PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(lon * PI) + 40.0 * Math.sin(lon / 3.0 * PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(lon / 12.0 * PI) + 300.0 * Math.sin(lon / 30.0 * PI)) * 2.0 / 3.0;
		return ret;
	}
	/**
	 * Despite the parameter names, the input is treated as a BD-09 point. It is converted to
	 * GCJ-02 and then back to WGS-84 with the one-step inverse.
	 */
	public static LatLng BaiduToGps(double gps_lat, double gps_lng){
		LatLng baiduGcj=new LatLng(gps_lat, gps_lng);
		return gcj02ToWgs84(baiduToGcj02(baiduGcj));
	}
	public static LatLng baiduToGcj02(LatLng baiduLatLng) {
		// Removes the fixed BD-09 shift first, then applies small corrections to the radius and
		// angle in polar form before converting back to latitude and longitude.
		double x = baiduLatLng.longitude - 0.0065, y = baiduLatLng.latitude - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_PI);
		double gcjLng = z * Math.cos(theta);
		double gcjLat = z * Math.sin(theta);
		return new LatLng(gcjLat, gcjLng);
	}
	public static LatLng MarsTransToBaidu(double gps_lat, double gps_lng) {
		LatLng sourceLatLng = new LatLng(gps_lat, gps_lng);
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.COMMON);
		converter.coord(sourceLatLng);
		return converter.convert();
	}
	public static LatLng baidu2Gcj02(double gps_lat, double gps_lng) {
		LatLng sourceLatLng = new LatLng(gps_lat, gps_lng);
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.BD09LL);
		converter.coord(sourceLatLng);
		return converter.convert();
	}

	public static LatLng wgs84togcj02(double lat, double lng) {
		if (outOfChina(lat, lng)) {
			return new LatLng(lat, lng);
		}
		double dLat = transformlat(lng - 105.0, lat - 35.0);
		double dLng = transformlng(lng - 105.0, lat - 35.0);
		double radLat = lat / 180.0 * PI;
		double magic = Math.sin(radLat);
		magic = 1 - eccentricitySquared * magic * magic;
		double sqrtMagic = Math.sqrt(magic);
		dLat = (dLat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrtMagic) * PI);
		dLng = (dLng * 180.0) / (earthRadius / sqrtMagic * Math.cos(radLat) * PI);
		double mgLat = lat + dLat;
		double mgLng = lng + dLng;
		return new LatLng(mgLat, mgLng);
	}

	/**
	 * This preset differs from createLocationClientOption1 in three ways: a 1000 ms scan span
	 * instead of 600000 ms, cache exceptions ignored, and no WiFi cache timeout set.
	 */
	public static LocationClientOption createLocationClientOption() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
		return option;
	}
	/**
	 * Low-frequency preset: one fix every 600000 ms (ten minutes), with the WiFi cache timeout set
	 * to 300000 ms.
	 */
	public static LocationClientOption createLocationClientOption1() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(600000);
		option.setOpenGps(true);
		option.setIsNeedAddress(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(300000);
		option.setEnableSimulateGps(false);
		return option;
	}

	/**
	 * Returns degrees counter-clockwise from east in the latitude/longitude plane. A point b east
	 * of a gives a value in (-90, 90), west of a gives (-270, -90), due north gives 90, and due
	 * south or an equal point gives -90. For example, a=(0,0) and b=(1,1) give y=x=100, atan 45°,
	 * result 45. For b=(1,-1), atan gives -45, ang becomes 45, the westward branch adds 180 to
	 * reach 225, and the final negation returns -225.
	 */
	public static double getAngle(double lat_a, double lng_a, double lat_b, double lng_b){
		LatLng latLng_a = new LatLng(lat_a, lng_a);
		LatLng latLng_b = new LatLng(lat_b, lng_b);
		
		// Scaling both points by MUL multiplies x and y alike, so their ratio and the angle do not
		// change.
		latLng_a = latlngLarger(latLng_a);
		latLng_b = latlngLarger(latLng_b);
		
		double y = latLng_b.latitude - latLng_a.latitude;
		double x = latLng_b.longitude - latLng_a.longitude;
		if (x != 0) {
			double ang = -(Math.atan(y / x) * 360 / (2 * PI));
			if (latLng_b.longitude < latLng_a.longitude) {
				ang = ang + 90 + 90;
			}
			ang = -ang;
			return ang;
		} else {
			return -(latLng_b.latitude - latLng_a.latitude > 0 ? -1 : 1) * 90;
		}
	}
	
	private static LatLng latlngLarger(LatLng baiduLatLng){
		double nLat = baiduLatLng.latitude * MUL;
		double nLont = baiduLatLng.longitude * MUL;
		return new LatLng(nLat, nLont);
	}
	
	/**
	 * Returns 10 points from a toward b in equal steps of one tenth. a is the first point and b
	 * itself is never included. For example, a=(0,0) and b=(10,20) yield (0,0), (1,2), up to
	 * (9,18). Here y holds the longitude step and x the latitude step.
	 */
	public static List<LatLng> getLatlngs(double lat_a,double lng_a,double lat_b,double lng_b){
		double y = (lng_b-lng_a)/10;
		double x = (lat_b-lat_a)/10;
		List<LatLng> posList = new ArrayList<>();
		for (int i=0;i<10;i++){
			posList.add(new LatLng(x*i+lat_a,y*i+lng_a));
		}
		return posList;
	}
}
