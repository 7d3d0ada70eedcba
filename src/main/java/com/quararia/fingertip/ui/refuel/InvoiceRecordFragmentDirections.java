/*
 * Navigation action from the invoice history to the invoice detail destination. Its factory
 * returns an action whose id names that destination and whose argument Bundle is always empty and
 * new on each call.
 */
package com.quararia.fingertip.ui.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class InvoiceRecordFragmentDirections {

  @NonNull
  public static Action_invoiceRecordFragment_to_invoiceDetailFragment action_invoiceRecordFragment_to_invoiceDetailFragment(
      ) {
    return new Action_invoiceRecordFragment_to_invoiceDetailFragment();
  }

  @SuppressWarnings("unused")
  public static class Action_invoiceRecordFragment_to_invoiceDetailFragment implements NavDirections {

    @Override
    @SuppressWarnings("unused")
    public int getActionId() {
      return R.id.action_invoiceRecordFragment_to_invoiceDetailFragment;
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      return __result;
    }
  }
}
