/*
 * Binds insurance policy cards and sends each of four button taps, with its policy, to one
 * listener. The tab name given through setType only decides whether the days-left line is visible.
 * The line's text is filled on every row.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.InsurancePolicy;
import com.quararia.fingertip.util.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Policy cards with send, download, preview and call buttons. On the "即将到期" tab a card also
 * shows the days left.
 */
public class InsurancePolicyAdapter extends CustomAdapter<InsurancePolicy> {

    /**
     * Compared with "即将到期"; null or any other tab hides the days-left line.
     */
    private String type;
    private OnClickListener onClickListener;

    public InsurancePolicyAdapter(Context context, List<InsurancePolicy> datas) {
        super(context, R.layout.item_insurance_policy, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsurancePolicy policy, int position) {
        // A policy with no type leaves the type and company labels untouched.
        if (policy.getInsuranceType() != null) {
            holder.setText(R.id.tv_policy_type, policy.getInsuranceType().getTypeName());
            holder.setText(R.id.tv_policy_company, policy.getInsuranceType().getInsuranceCompany());
        }
        holder.setText(R.id.tv_policy_date, "到期日期: " + DateUtils.dateFormat(policy.getFirstYearShut(), "yyyy-MM-dd"));
        holder.setVisible(R.id.tv_policy_residue, "即将到期".equals(type));
        // The days are passed as text into the index_residue_date string, so 5 days fills that
        // template with "5".
        holder.setText(R.id.tv_policy_residue, mContext.getString(R.string.index_residue_date, policy.getExpireDays() + ""));
        // Each handler reads the listener at tap time, so setting it after binding still works;
        // with none set, a tap does nothing.
        holder.setOnClickListener(R.id.tv_policy_send, v -> {
            if (onClickListener != null) onClickListener.onSend(policy);
        });
        holder.setOnClickListener(R.id.tv_policy_download, v -> {
            if (onClickListener != null) onClickListener.onDownload(policy);
        });
        holder.setOnClickListener(R.id.tv_policy_preview, v -> {
            if (onClickListener != null) onClickListener.preview(policy);
        });
        holder.setOnClickListener(R.id.tv_policy_call, v -> {
            if (onClickListener != null) onClickListener.onCall(policy);
        });
    }

    /**
     * Does not rebind; the new tab shows only on rows bound after it is set.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSend(InsurancePolicy insurancePolicy);

        void onDownload(InsurancePolicy insurancePolicy);

        void preview(InsurancePolicy insurancePolicy);

        void onCall(InsurancePolicy insurancePolicy);
    }
}
