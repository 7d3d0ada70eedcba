/*
 * Holds EditInfoFragment's two string navigation arguments, title and inputType, and moves them to
 * and from a Bundle under those same keys. fromBundle copies only the keys that are present and
 * leaves the rest at the literal text "null". The Builder starts from the same defaults or from an
 * existing instance, and build always returns a new object.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;

public class EditInfoFragmentArgs {
  private String title;
  private String inputType;
  /**
   * The defaults are the four-letter string "null", not a null reference, so an absent key looks
   * the same as one passed with that text.
   */
  private EditInfoFragmentArgs() {
    title = "null";
    inputType = "null";
  }

  public static EditInfoFragmentArgs fromBundle(Bundle bundle) {
    EditInfoFragmentArgs result = new EditInfoFragmentArgs();
    // A key that is present but holds a null value gives a real null here.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      result.title = title;
    }
    if (bundle.containsKey("inputType")) {
      String inputType;
      inputType = bundle.getString("inputType");
      result.inputType = inputType;
    }
    return result;
  }

  public String getTitle() {
    return title;
  }

  public String getInputType() {
    return inputType;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // Both keys are written every time, defaults included, so a round trip through fromBundle
    // keeps both values.
    result.putString("title", this.title);
    result.putString("inputType", this.inputType);
    return result;
  }

  public static class Builder {
    private String title;
    private String inputType;
    public Builder() {
      title = "null";
      inputType = "null";
    }

    /**
     * Copies the original's fields; later setters change only the builder, not the original.
     */
    public Builder(EditInfoFragmentArgs original) {
      this.title = original.title;
      this.inputType = original.inputType;
    }

    public EditInfoFragmentArgs build() {
      EditInfoFragmentArgs result = new EditInfoFragmentArgs();
      result.title = title;
      result.inputType = inputType;
      return result;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setInputType(String inputType) {
      this.inputType = inputType;
      return this;
    }

    public String getTitle() {
      return title;
    }

    public String getInputType() {
      return inputType;
    }
  }
}
