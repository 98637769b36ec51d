/*
 * Shows the details of one service order: address, type, client fields, jzr fields, an optional
 * plate number and a picture held as a Base64 string. launch hands the order over both in a static
 * field and as an Intent extra, and initViews reads the extra back, binds the views and may reveal
 * the jzr section. initData then fills the texts, relying on initViews having bound the views and
 * set serviceInfo. Taps on the jzr layout show a toast, and taps on the picture open an enlarged
 * copy in a dialog.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.main.annotation.SingleClick;
import app.model.bean.ServiceOrder;
import app.ui.titlebar.BaseActivity;
import app.net.tls.ImageUtils;

import com.raldenex.ksfwdj.R;

public class EmployeeServiceDetailActivity extends BaseActivity {

    private AppCompatTextView addressText;
    private AppCompatTextView typeText;
    private AppCompatTextView jzrNameText;
    private AppCompatTextView jzrPersonIdText;
    private AppCompatTextView jzrPhoneText;
    private AppCompatTextView clientNameText;
    private AppCompatTextView clientPersonIdText;
    private AppCompatTextView clientPhoneText;
    private AppCompatTextView clientBzText;
    private ImageView suojuImage;
    private LinearLayout jzrLayout;

    /**
     * Set by launch and read back by initViews from the Intent extra that launch adds, so a screen
     * restored in a new process still has its order.
     */
    private static ServiceOrder serviceInfo;
    private String defaultFlag = "true";
    private AppCompatTextView plateNumberText;


    /**
     * The extra key must match the one initViews reads, because that read replaces the static
     * value with the Intent's copy.
     */
    public static void launch(Context context, ServiceOrder info) {
        serviceInfo = info;
        Intent intent = new Intent(context, EmployeeServiceDetailActivity.class);
        intent.putExtra("serviceInfo", info);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initViews() {
        // If the extra is absent, serviceInfo becomes null and the checks below throw
        // NullPointerException.
        serviceInfo = (ServiceOrder) getIntent().getSerializableExtra("serviceInfo");
        addressText = findViewById(R.id.serviceAddress);
        typeText = findViewById(R.id.type);
        jzrNameText = findViewById(R.id.jzrName);
        jzrPersonIdText = findViewById(R.id.jzrPersonId);
        jzrPhoneText = findViewById(R.id.jzrPersonPhone);
        clientNameText = findViewById(R.id.clientName);
        clientPersonIdText = findViewById(R.id.clientPersonId);
        clientPhoneText = findViewById(R.id.clientPersonPhone);
        clientBzText = findViewById(R.id.clientbz);
        suojuImage = findViewById(R.id.iv_suoju);
        jzrLayout = findViewById(R.id.iv_jzr);
        plateNumberText = findViewById(R.id.plateNumber);
        setOnClickListener(jzrLayout);
        // The section is shown if any one of the three fields is non-empty. Otherwise it keeps its
        // visibility from the layout.
        if (!TextUtils.isEmpty(serviceInfo.getJzrName()) || !TextUtils.isEmpty(serviceInfo.getJzrPersonID()) || !TextUtils.isEmpty(serviceInfo.getJzrPhone())) {
            LinearLayout ly_jzr = findViewById(R.id.ly_jzrxx);
            ly_jzr.setVisibility(View.VISIBLE);
        }

        setOnClickListener(suojuImage);

    }

    @Override
    public void initData() {
        addressText.setText(serviceInfo.getAddress());
        typeText.setText(serviceInfo.getType());
        clientNameText.setText(serviceInfo.getClientName());
        clientPersonIdText.setText(serviceInfo.getClientPersonId());
        clientPhoneText.setText(serviceInfo.getClientPhone());
        addressText.setText(serviceInfo.getAddress());
        // When the note is null, the text view keeps whatever text the layout gives it.
        if (serviceInfo.getClientBz() != null)
            clientBzText.setText(serviceInfo.getClientBz());
        // Only the type "车锁" fills and shows the plate-number row. equals is called on the type,
        // so a null type throws here.
        if (serviceInfo.getType().equals("车锁")) {
            plateNumberText.setText(serviceInfo.getPlateNumber());
            LinearLayout ly_cph = findViewById(R.id.ly_cphm);
            ly_cph.setVisibility(View.VISIBLE);
        }

        // A string of 100 characters or fewer is not drawn inline. For example, an 80-character
        // string leaves the image view as laid out, yet tapping it still opens the dialog, because
        // onClick only checks for non-empty.
        if (serviceInfo.getPicture() != null && serviceInfo.getPicture().length() > 100)
            ImageUtils.showBase64Image(serviceInfo.getPicture(), suojuImage);

        // These run after the visibility check in initViews, so the jzr texts are set even while
        // their section stays hidden.
        jzrNameText.setText(serviceInfo.getJzrName());
        jzrPersonIdText.setText(serviceInfo.getJzrPersonID());
        jzrPhoneText.setText(serviceInfo.getJzrPhone());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields bound in initViews.
        if (v == jzrLayout) {
            // The toast appears if any one field is empty, even when the section is visible because
            // another field is set.
            if (TextUtils.isEmpty(serviceInfo.getJzrName()) || TextUtils.isEmpty(serviceInfo.getJzrPersonID()) || TextUtils.isEmpty(serviceInfo.getJzrPhone()))
                toast("见证人信息为空");
        } else if (v == suojuImage) {
            if (!TextUtils.isEmpty(serviceInfo.getPicture()))
                showBigImage(serviceInfo.getPicture());

        }
    }

    /**
     * The url argument is decoded as Base64 image data, the same way the inline picture is. The
     * dialog is cancelable, so back or an outside tap closes it.
     */
    private void showBigImage(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_big_image, null);
        ImageView imageView = view.findViewById(R.id.iv_big_image);
        ImageUtils.showBase64Image(url, imageView);
        builder.setView(view);
        builder.setCancelable(true);
        builder.create().show();
    }


}
