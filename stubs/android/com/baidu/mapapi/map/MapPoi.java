// Stand-in for the Baidu Map SDK's MapPoi: a type only, since the stand-in map draws no points of interest.
package com.baidu.mapapi.map;

public class MapPoi {
}
