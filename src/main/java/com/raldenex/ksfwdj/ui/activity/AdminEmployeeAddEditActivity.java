/*
 * Lets an admin register a new employee or view an existing one in a single screen. The mode
 * depends on the "name" intent extra. In view mode the fields are filled from a passed WorkerInfo,
 * and the submit and password controls are hidden. In add mode, tapping the avatar opens the image
 * picker. The chosen file goes through startCrop into showAvatar, which stores a Base64 copy of
 * the image. submitEmployee then packs that image and the text fields into a JSON transaction and
 * sends it as an EmployeeRegisterForm.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;

import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import com.project.app.helper.AppUtils;
import com.project.app.helper.ViewHelper;
import app.api.ErrorInfo;
import app.api.UserInfo;
import app.api.request.EmployeeRegisterForm;
import app.model.bean.WorkerInfo;
import app.ui.bridge.AdminEmployeeAddCallback;
import app.net.tls.ImageUtils;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.view.SubmitButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One activity serves both modes, so view mode is set up entirely in initViews by hiding controls
 * and loading the model before initData runs.
 */
public class AdminEmployeeAddEditActivity extends BaseActivity {
    private ImageView avatarView;
    private TextView nameView;
    private TextView phoneView;
    private TextView idNumberView;
    private TextView companyNameView;
    private TextView passwordView;
    private LinearLayout passwordLayout;
    /**
     * Compressed Base64 form of the chosen avatar. showAvatar is the only place that sets it, and
     * submitEmployee refuses to send while it is empty.
     */
    private String pictureData;
    private SubmitButton submitButton;
    private UserInfo userInfo;
    /**
     * Stays null in add mode, so initData leaves every field blank and shows only the placeholder
     * avatar.
     */
    private WorkerInfo employeeModel;
    /**
     * Path of the file last passed to showAvatar, kept next to its Base64 form.
     */
    private String picturePath;

    public AdminEmployeeAddEditActivity() {
        // The logged-in user is read once at construction; its phone number is later sent under
        // the "mjjh" field of every registration.
        userInfo = AppApplication.getUserInfo();
        employeeModel = null;
    }

    @Override
    public void initViews() {
        submitButton = findViewById(R.id.btn_submit);
        passwordLayout = findViewById(R.id.ll_passwd);
        avatarView = findViewById(R.id.iv_person_data_avatar);
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        idNumberView = findViewById(R.id.tv_IDNumber);
        passwordView = findViewById(R.id.tv_password);
        companyNameView = findViewById(R.id.tv_componyName);

        ViewHelper.with(this)
                .addView(nameView)
                .addView(phoneView)
                .addView(idNumberView)
                .addView(companyNameView)
                .addView(passwordView)
                .setMainView(submitButton)
                .build();
        
        setOnClickListener(submitButton, avatarView);
        // The title "人员信息" selects view mode: the screen becomes read-only and the employee comes
        // from the "entertainmentEmployeeModel" extra. Any other title leaves add mode with empty
        // fields.
        if (getIntent().getSerializableExtra("name").equals("人员信息")){
            setTitle("人员信息-查看");
            submitButton.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            employeeModel = (WorkerInfo) getIntent().getSerializableExtra("entertainmentEmployeeModel");

        }


    }

    @Override
    public void initData() {
        // The placeholder is set as the background, so a Base64 picture shown afterwards draws
        // over it rather than replacing it.
        avatarView.setBackgroundResource(R.drawable.avatar_placeholder_ic);
        if(employeeModel != null){
            nameView.setText(employeeModel.getName());
            phoneView.setText(employeeModel.getPhone());
            idNumberView.setText(employeeModel.getPersonId());
            companyNameView.setText(employeeModel.getCompanyName());
            if (employeeModel.getPicture() != null){
                ImageUtils.showBase64Image(employeeModel.getPicture(),avatarView);
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == submitButton) {
            submitEmployee();
        } else if (v == avatarView) {
            // The same title check as in initViews makes the avatar inert in view mode. Only add
            // mode opens the picker, with this activity handed to the callback.
            if (getIntent().getSerializableExtra("name").equals("人员信息")){

            }else {
                UnifiedImageSelectActivity.start(AdminEmployeeAddEditActivity.this, new AdminEmployeeAddCallback(this));
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        // Leaving by the title bar reports RESULT_OK, the same result the caller gets after a
        // successful add.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key mirrors onLeftClick, so every way of leaving returns RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void startCrop(File sourceFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri contentUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".provider", sourceFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(sourceFile);
        }
        // The greedy first group keeps everything before the last dot. For example, "a.b.jpg" at
        // 14:05:09 becomes "a.b_crop_140509.jpg". A name with no dot fails to match and is left
        // unchanged.
        String outputName = sourceFile.getName()
                .replaceFirst("^(.+)(\\..+)$",
                        "$1_crop_" + new SimpleDateFormat("HHmmss", Locale.getDefault())
                                .format(new Date()) + "$2");
        // The crop target sits beside the source file, so both share a directory.
        File outputFile = new File(sourceFile.getParent(), outputName);
        // 先删除可能存在的文件
        if (outputFile.exists()) {
            outputFile.delete();
        }
        intent.setDataAndType(contentUri, "image/*");

        // 裁剪 Intent 未被启动，直接显示原图
        showAvatar(sourceFile);
    }
    
    private void submitEmployee() {
        // The finished body has the shape {transaction:1, operations:[{operationType:1,
        // operationId:"1", condition, data:[{fieldValues:[...]}]}]}, with exactly one row of field
        // values.
        JSONObject param = new JSONObject();
        JSONArray operations = new JSONArray();
        JSONArray data = new JSONArray();
        
        try{
            JSONObject operationObj = new JSONObject();
            JSONArray fieldValues = new JSONArray();
            JSONObject dataRow = new JSONObject();
            // pictureData is set only by showAvatar, so an image must be picked before submitting.
            if(TextUtils.isEmpty(pictureData)){
                toast("头像不可为空");
                return;
            }
            // Only the trimmed length is checked, not the characters. "1380013800" (10 chars) is
            // rejected, but any 11 characters pass.
            if (phoneView.getText().toString().trim().length() != 11){
                toast("手机号格式不正确");
                return;
            }
            // Fields are added in a fixed order, each through addFieldValue. The avatar and the
            // admin's own phone come first, then the trimmed form inputs.
            addFieldValue(fieldValues,"picture",pictureData);
            addFieldValue(fieldValues,"mjjh",userInfo.getPhone());
            addFieldValue(fieldValues,"entertainmentName",companyNameView.getText().toString().trim());
            addFieldValue(fieldValues,"name",nameView.getText().toString().trim());
            addFieldValue(fieldValues,"phone",phoneView.getText().toString().trim());
            addFieldValue(fieldValues,"personId",idNumberView.getText().toString().trim());
            // The password is never sent as typed; the value stored is whatever encryptPassword
            // returns for the trimmed input.
            addFieldValue(fieldValues,"passwd",encryptPassword(passwordView.getText().toString().trim()));
            dataRow.put("fieldValues", fieldValues);
            data.put(dataRow);
            operationObj.put("operationType", 1);
            operationObj.put("operationId", "1");
            operationObj.put("condition", null);
            operationObj.put("data", data);
            operations.put(operationObj);
            param.put("transaction", 1);
            param.put("operations", operations);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The message id labels the request as an admin adding an employee; param is attached as
        // the request parameter.
        HttpClient.with(this)
                .api(new EmployeeRegisterForm()
                        .setMessageId("管理员添加员工信息")
                        .setParameter(param))
                .request(new ApiCallback<ErrorInfo>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The button shows progress for the whole round trip until a success or
                        // error state replaces it.
                        submitButton.showProgress();
                    }
                    
                    @Override
                    public void onSucceed(ErrorInfo result) {
                        // Only the string code "200" counts as success. Any other code goes
                        // through onFail, so server rejections and network errors give the same
                        // feedback.
                        if ("200".equals(result.getCode())) {
                            // The success state appears one second after the response, and
                            // showAddSuccess waits another second before finishing, so the screen
                            // closes about two seconds later.
                            postDelayed(() -> showAddSuccess(), 1000);
                        } else {
                            onFail(new Exception(result.getMessage()));
                        }
                    }
                    
                    @Override
                    public void onFail(Exception e) {
                        // The "新增失败" toast appears at once. A second later the button shows an
                        // error for 3000 ms, together with a hint about duplicate ID or phone
                        // numbers.
                        postDelayed(() -> showRegisterFailed(), 1000);
                        toast("新增失败");
                    }
                    
                    @Override
                    public void onEnd(Call call) {
                    
                    }
                    
                    private void showRegisterFailed() {
                        submitButton.showError(3000);
                        toast("请确保身份证号及手机号未被注册！");
                    }
                    
                    private void showAddSuccess() {
                        toast("新增成功");
                        submitButton.showSucceed();
                        postDelayed(() -> finishWithResult(), 1000);
                    }
                    
                    private void finishWithResult() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
    
    // 图片选择回调
    public void onImagesSelected(List<String> photoPaths) {
        // 处理选中的图片
        handleSelectedImages(photoPaths);
    }
    
    /**
     * Only the first selected path is used; any further selections are ignored.
     */
    private void handleSelectedImages(List<String> photoPaths) {
        // 获取第一张选中的图片进行裁剪
        String selectedImagePath = photoPaths.get(0);
        File imageFile = new File(selectedImagePath);
        
        // 裁剪图片
        startCrop(imageFile);
    }
    
    /**
     * All three steps run in order. The path and its Base64 form are stored first, and the avatar
     * is then drawn from the Base64 string, so what is shown matches what will be uploaded.
     */
    private void showAvatar(File file){
        picturePath = file.getPath();
        pictureData = ImageUtils.compressImageToBase64(picturePath);
        ImageUtils.showBase64Image(pictureData,avatarView);
    }
    
    @Override
    public int getLayoutId() {
        // The same layout is used in both modes; view mode only hides parts of it.
        return R.layout.activity_entertainment_employee_add;
    }
}
