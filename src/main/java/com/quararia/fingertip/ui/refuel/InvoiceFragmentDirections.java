/*
 * Navigation actions for the two destinations reachable from the invoice list. Each static factory
 * returns a NavDirections whose action id names the destination in the navigation graph and whose
 * argument Bundle is empty.
 */
package com.quararia.fingertip.ui.refuel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class InvoiceFragmentDirections {

  @NonNull
  public static Action_invoiceFragment_to_invoiceStepFragment action_invoiceFragment_to_invoiceStepFragment(
      ) {
    return new Action_invoiceFragment_to_invoiceStepFragment();
  }

  @NonNull
  public static Action_invoiceFragment_to_invoiceRecordFragment action_invoiceFragment_to_invoiceRecordFragment(
      ) {
    return new Action_invoiceFragment_to_invoiceRecordFragment();
  }

  /**
   * getArguments builds a new empty Bundle on each call, so filling one does not affect later
   * calls.
   */
  @SuppressWarnings("unused")
  public static class Action_invoiceFragment_to_invoiceStepFragment implements NavDirections {

    @Override
    @SuppressWarnings("unused")
    public int getActionId() {
      return R.id.action_invoiceFragment_to_invoiceStepFragment;
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      return __result;
    }
  }

  /**
   * Same shape as the step action, but its id points at the invoice history destination.
   */
  @SuppressWarnings("unused")
  public static class Action_invoiceFragment_to_invoiceRecordFragment implements NavDirections {

    @Override
    @SuppressWarnings("unused")
    public int getActionId() {
      return R.id.action_invoiceFragment_to_invoiceRecordFragment;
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
