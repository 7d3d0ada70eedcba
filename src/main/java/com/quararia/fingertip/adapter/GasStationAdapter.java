/*
 * Binds gas station rows that come from one of two sources: a Result paid in the app, or a
 * JuHeGasStation paid at the counter when Result is null. For the chosen oil number each row shows
 * a large styled price, a struck-through official price, and a price difference or discount flag.
 * A distance label opens a FindCarDialog at the station's coordinates. setData swaps both the list
 * and the oil number, then redraws every row.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.JuHeGasStation;
import com.quararia.fingertip.model.TotalGasStation;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.ui.refuel.FindCarDialog;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.Tool;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class GasStationAdapter extends CommonAdapter<TotalGasStation> {

  /**
   * Recreated on each navigation tap, so it holds only the latest dialog.
   */
  private FindCarDialog              findCarDialog;
  private Context                    mContext;
  /**
   * The oil number that prices are picked for; setData replaces it together with the list.
   */
  private String                     oilNo;
  /**
   * Span objects are created once and reused for every bound row; a price coloured twice gets a
   * second colour span, since one span set twice in a string only moves.
   */
  private ForegroundColorSpan        foregroundColorSpanBlack = new ForegroundColorSpan(Color.parseColor("#333333"));
  /**
   * Size spans for the yuan sign and the price digits, built once from dp in the constructor.
   */
  private AbsoluteSizeSpan absoluteSizeSpan14;
  private AbsoluteSizeSpan           absoluteSizeSpan24;

  public GasStationAdapter(Context context, List<TotalGasStation> datas, String oilNo) {
    super(context, R.layout.layout_gas_station, datas);
    mContext         = context;
    this.oilNo       = oilNo;
    absoluteSizeSpan14     = new AbsoluteSizeSpan(Tool.dip2px(context, 14));
    absoluteSizeSpan24     = new AbsoluteSizeSpan(Tool.dip2px(context, 24));
  }

  @Override
  protected void convert(ViewHolder holder, TotalGasStation totalGasStation, int position) {
    GasInfo.Result result         = totalGasStation.getResult();
    JuHeGasStation juHeGasStation = totalGasStation.getJuHeGasStation();
    // 如果 result 有数据
    if (result != null) {


      // The other branch hides these views, so each result row must show them again explicitly.
      holder.setVisible(R.id.ll_dif_price,true);
      holder.setVisible(R.id.tv_fuel_price, true);

      holder.setText(R.id.tv_app, "APP内支付");
      holder.setText(R.id.tv_gas_station_name, result.getGasName());
      holder.setText(R.id.tv_gas_station_address, result.getGasAddress());

      if (result.getIsInvoice() == 1) {
        holder.getView(R.id.tv_invoice).setVisibility(View.VISIBLE);
      } else {
        holder.getView(R.id.tv_invoice).setVisibility(View.GONE);
      }

      // Distance is divided by 1000 and shown with two decimals, e.g. 2000 becomes "2.00km". Zero
      // clears the label and its click handler.
      if (result.getDistance() != 0) {
        holder.setText(R.id.tv_navigation, new DecimalFormat("0.00").format(result.getDistance() / 1000) + "km");
        holder.setOnClickListener(R.id.tv_navigation, v -> {
          findCarDialog = new FindCarDialog(v.getContext(), null);
          // The station's coordinates are passed through BaiduUtils.MarsTransToBaidu before the
          // dialog gets them, while the other branch hands its coordinates to LatLng unchanged.
          findCarDialog.show(BaiduUtils.MarsTransToBaidu(result.getGasAddressLatitude(), result.getGasAddressLongitude()));
        });
      } else {
        holder.setText(R.id.tv_navigation, "");
        holder.setOnClickListener(R.id.tv_navigation, null);
      }


      // 找出指定的油号
      if (result.getOilPriceList() != null) {
        // Every entry whose name equals oilNo is written, so with duplicates the last one wins;
        // oilNo must be non-null because equals is called on it.
        for (GasInfo.Result.OilPrice oilPrice : result.getOilPriceList()) {

          if (oilNo.equals(oilPrice.getOilName())) {
            String         priceYfq         = "¥ " + oilPrice.getPriceYfq();
            SpannableString spannableString = new SpannableString(priceYfq);
            // In ¥ 6.90 the sign at index 0 gets the 14 dp span and the digits from index 2 onward
            // get the 24 dp span; the space at index 1 stays unstyled.
            spannableString.setSpan(foregroundColorSpanBlack, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(foregroundColorSpanBlack.getForegroundColor()), 2, priceYfq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan24, 2, priceYfq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tv_fuel_discount)).setText(spannableString);

            TextView textView = holder.getView(R.id.tv_fuel_price);
            // Strike-through is added to the paint's other flags.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("国际价" + oilPrice.getPriceOfficial());

            // The difference is the official price minus the discounted price as BigDecimal, so
            // 7.50 and 6.90 give 0.60 with the scale kept; if either price is empty the label is
            // skipped.
            if (!TextUtils.isEmpty(oilPrice.getPriceYfq()) && !TextUtils.isEmpty(oilPrice.getPriceOfficial())) {
              holder.setText(R.id.tv_dif_price, "已降" + new BigDecimal(oilPrice.getPriceOfficial()).subtract(new BigDecimal(oilPrice.getPriceYfq())));
            }
          }
        }
      } else {
        ((TextView) holder.getView(R.id.tv_fuel_discount)).setText("--");

        TextView textView = holder.getView(R.id.tv_fuel_price);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("");
        holder.setText(R.id.tv_dif_price, "--");
      }
    } else {
      // Result is null here, so this branch relies on the JuHe record being present.
      holder.setText(R.id.tv_gas_station_name, juHeGasStation.getName());
      holder.setText(R.id.tv_gas_station_address, juHeGasStation.getAddress());

      // 直接隐藏发票标签
      holder.getView(R.id.tv_invoice).setVisibility(View.GONE);
      holder.setText(R.id.tv_app, "请到收银台支付");

      if (totalGasStation.getDistance() != 0) {
        // Uses the same distance format as above, taken from the TotalGasStation wrapper rather
        // than from the record.
        holder.setText(R.id.tv_navigation, new DecimalFormat("0.00").format(totalGasStation.getDistance() / 1000) + "km");
        holder.setOnClickListener(R.id.tv_navigation, v -> {
          findCarDialog = new FindCarDialog(v.getContext(), null);
          findCarDialog.show(new LatLng(Double.valueOf(totalGasStation.getJuHeGasStation().getLat()), Double.valueOf(totalGasStation.getJuHeGasStation().getLon())));
        });
      } else {
        holder.setText(R.id.tv_navigation, "");
        holder.setOnClickListener(R.id.tv_navigation, null);
      }


      // 找出指定的油号
      String priceYfq = "";
      // The checks run in order and the first match wins. An oil number that matches none leaves
      // the price empty, and the isEmpty guard then skips styling, because setSpan over range 0 to
      // 1 on an empty string throws.
      if (oilNo.contains("0")) {
        priceYfq = "¥ " + juHeGasStation.getPrice().getE0();
      } else if (oilNo.contains("92")) {
        priceYfq = "¥ " + juHeGasStation.getPrice().getE93();
      } else if (oilNo.contains("95")) {
        priceYfq = "¥ " + juHeGasStation.getPrice().getE97();
      }
      SpannableString spannableString = new SpannableString(priceYfq);
      if (!priceYfq.isEmpty()) {
        spannableString.setSpan(foregroundColorSpanBlack, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(foregroundColorSpanBlack.getForegroundColor()), 2, priceYfq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan24, 2, priceYfq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      ((TextView) holder.getView(R.id.tv_fuel_discount)).setText(spannableString);

      // The price view is hidden in this branch; the result branch turns it back on.
      TextView textView = holder.getView(R.id.tv_fuel_price);
      textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      textView.setVisibility(View.GONE);

      // 有折扣则显示 有折扣
      if (juHeGasStation.getDiscount().contains("非")) {
        holder.setVisible(R.id.ll_dif_price, false);
      } else {
        holder.setVisible(R.id.ll_dif_price, true);
        holder.setText(R.id.tv_dif_price, "有折扣");
      }
    }

  }

  /**
   * The oil number and the list both change before the refresh, so every row rebinds with the new
   * oil.
   */
  public void setData(List<TotalGasStation> gasStationList, String oilNo) {
    // 更新现在选择的油号
    this.oilNo = oilNo;
    getDatas().clear();
    getDatas().addAll(gasStationList);
    notifyDataSetChanged();
  }
}
