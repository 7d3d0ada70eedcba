/*
 * Binds fuel order records to rows and appends further pages of orders. The status decides whether
 * the cancel and pay buttons show. The other fields are written into any TextView in the row whose
 * tag is one of the string keys 1 to 10, found by walking every child view.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.czb.CzbOrder;
import com.quararia.fingertip.util.Tool;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GasOrderAdapter extends CommonAdapter<CzbOrder.Order> {


  /**
   * Null or empty pages are ignored; otherwise the new rows are announced as an insert starting at
   * the old size, so 10 existing orders plus 5 new ones notify positions 10 to 14.
   */
  public void loadMore(List<CzbOrder.Order> orders) {
    if (orders != null && orders.size() != 0) {
      int size = getDatas().size();
      getDatas().addAll(orders);
      this.notifyItemRangeInserted(size, orders.size());
    }
  }

  public GasOrderAdapter(Context context, List<CzbOrder.Order> datas) {
    super(context, R.layout.layout_refuel_order, datas);
  }

  @Override
  protected void convert(ViewHolder holder, CzbOrder.Order order, int position) {
    holder.setText(R.id.tv_gas_station_name, order.getOilNo() + " " + order.getGasName());

    holder.setText(R.id.tv_status, order.getOrderStatusName());

    if (order.getOrderStatusName().equals("已支付")) {
      // 如果已支付 就把取消和支付 按钮都隐藏
      holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
      holder.getView(R.id.tv_pay).setVisibility(View.GONE);
    } else {
      // Both buttons are shown again here because a recycled row may have hidden them for a paid
      // order.
      holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
      holder.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
    }

    List<View> views = Tool.getAllChildViews(holder.itemView);
    for (View view : views) {
      if (view instanceof TextView) {
        if (view.getTag() != null) {
          TextView textView = (TextView) view;
          // Tags are cast to String, so a non-string tag on any TextView in this row throws;
          // TextViews with other string tags are left untouched.
          String  tag       = (String) view.getTag();
          switch (tag) {
            case "1":
              textView.setText(order.getGasName());
              break;
            case "2":
              textView.setText(order.getProvince() + " " + order.getCity() + " " + order.getCounty());
              break;
            // [gunNo] 枪号
            case "3":
              // For example, oil number 92# and gun 3 give 92#(3号枪).
              textView.setText(order.getOilNo() + "(" + order.getGunNo() + "号枪)");
              break;
            // [litre] 加油升数
            case "4":
              textView.setText(order.getLitre() + "L");
              break;
            // [orderId] 加油订单号
            case "5":
              textView.setText(order.getOrderId());
              break;
            // [payType] 支付方式描述
            case "6":
              textView.setText(order.getPayType());
              break;
            // [orderTime] 下单时间
            case "7":
              textView.setText(order.getOrderTime());
              break;
            // [amountGun] 枪价总金额
            case "8":
              textView.setText("¥" + order.getAmountGun());
              break;
            // [amountDiscounts] 优惠金额
            case "9":
              textView.setText("-¥" + order.getAmountDiscounts());
              break;
            // [amountPay] 支付总金额
            case "10":
              textView.setText("¥" + order.getAmountPay());
              break;

          }
        }

      }
    }


  }
}
