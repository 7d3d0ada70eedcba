/*
 * A single-field edit screen reached through navigation. The title argument holds a string
 * resource id as text, and that one resource builds both the hint and the screen title. On open
 * the EditText takes focus and is posted to MainViewModel's input LiveData. Tapping save posts an
 * Edit carrying the title argument and the typed text to the shared view model, then navigates up.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.Edit;
import com.quararia.fingertip.model.Input;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

public class EditInfoFragment extends BaseFragment {


    @Inject
    MainViewModel mainViewModel;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    public static EditInfoFragment newInstance() {
        return new EditInfoFragment();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Publishes the EditText through MainViewModel right after focusing it.
        mainViewModel.getInput().setValue(new Input(et,0,true));
        tvRight.setTextColor(getResources().getColor(R.color.black));
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        setBackgroundColor(R.color.bg);
        ivBack.setImageResource(R.mipmap.back_with_circle);
        toolbar.setBackgroundColor(getResources().getColor(R.color.bg));
        // The title is parsed as a string resource id. Integer.valueOf throws
        // NumberFormatException if the argument is absent, which leaves the text "null", or if it
        // is not numeric.
        EditInfoFragmentArgs args = EditInfoFragmentArgs.fromBundle(getArguments());
        et.setHint(getString(R.string.edit_info_hint,getString(Integer.valueOf(args.getTitle()))));
        tvRight.setText(getString(R.string.save));
        title.setTextColor(getResources().getColor(R.color.black));
        // The same resource fills a second template here, and trim drops spaces the formatting
        // leaves at the ends.
        title.setText(getString(R.string.edit_info_title,getString(Integer.valueOf(args.getTitle()))).trim());
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick(){
        NavHostFragment.findNavController(this).navigateUp();
    }

    @OnClick(R.id.tv_right)
    public void ok(){
        EditInfoFragmentArgs args = EditInfoFragmentArgs.fromBundle(getArguments());
        // The title argument, not the shown text, says which field was edited. The typed text is
        // sent as it is, even when empty.
        mainViewModel.getEdit().setValue(new Edit(args.getTitle(),et.getText().toString()));
        // Navigates up only after setValue, so the Edit is already in the LiveData when the
        // previous destination returns.
        backClick();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_edit_info;
    }
}
