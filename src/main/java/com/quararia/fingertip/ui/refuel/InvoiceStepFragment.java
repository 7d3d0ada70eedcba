/*
 * Collects invoice details for the orders named in the arguments and posts them through
 * RefuelViewModel. initView shows the amount from the "value" argument and binds the form. The
 * confirm button calls submit, which reads the fields and observes the request's LiveData with
 * observer. A successful reply leaves the form for the invoice record screen.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * The invoice form for the orders ticked on the previous screen; a success opens the invoice
 * history in place of the order list.
 */
public class InvoiceStepFragment extends BaseFragment {
    /**
     * Title codes sent to postInvoice: 2 when rb_personal is checked, 1 otherwise.
     */
    private static final int TITLE_COMPANY = 1, TITLE_PERSONAL = 2;
    /**
     * Content code sent with every request; the form has no field for it.
     */
    private static final int INVOICE_CONTENT = 1;

    @Inject
    RefuelViewModel otherApiViewModel;

    private RadioGroup rgTitle;
    private EditText etName, etTaxNo, etAddressPhone, etBank, etEmail;

    @Override
    public int layoutId() {
        return R.layout.fragment_invoice_step;
    }

    @Override
    public boolean initView() {
        // Injection runs first, so otherApiViewModel is set before confirm can be tapped. The
        // amount below always shows two decimals, so 12.5 becomes ¥12.50, and a missing "value"
        // reads as 0.0.
        getDagger().inject(this);
        View view = mHolder.getWrapper();
        ((TextView) view.findViewById(R.id.tv_title)).setText("开具发票");
        view.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        ((TextView) view.findViewById(R.id.tv_value)).setText("¥" + new DecimalFormat("0.00").format(getArguments().getDouble("value")));
        rgTitle = view.findViewById(R.id.rg_title);
        etName = view.findViewById(R.id.et_name);
        etTaxNo = view.findViewById(R.id.et_tax_no);
        etAddressPhone = view.findViewById(R.id.et_address_phone);
        etBank = view.findViewById(R.id.et_bank);
        etEmail = view.findViewById(R.id.et_email);
        view.findViewById(R.id.bt_confirm).setOnClickListener(v -> submit());
        return true;
    }

    @Override
    public void onLoadRetry() {
    }

    private void submit() {
        // Any other checked id, including none, counts as company.
        int title = rgTitle.getCheckedRadioButtonId() == R.id.rb_personal ? TITLE_PERSONAL : TITLE_COMPANY;
        // Each tap sends a new request and observes its own LiveData with the same observer.
        otherApiViewModel.postInvoice(otherApiViewModel.getCzbToken(), title, text(etTaxNo), text(etName), text(etAddressPhone),
                text(etBank), text(etEmail), getArguments().getString("orders"), INVOICE_CONTENT)
                .observe(getViewLifecycleOwner(), observer);
    }

    private static String text(EditText editText) {
        // Whitespace is trimmed, so a field holding only spaces is sent empty.
        return editText.getText().toString().trim();
    }

    Observer<BaseResponse> observer = response -> {
        if (response == null) return;
        showToast(response.getMsg());
        if (response.isSuccess()) {
            // Inclusive popUpTo removes invoiceFragment and every entry above it, this form
            // included, before the record screen is pushed.
            NavHostFragment.findNavController(this).navigate(R.id.invoiceRecordFragment, null,
                    new NavOptions.Builder().setPopUpTo(R.id.invoiceFragment, true).build());
        }
    };
}
