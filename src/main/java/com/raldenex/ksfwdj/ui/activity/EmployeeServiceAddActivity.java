/*
 * Collects a new service record on a form (service address, client identity, optional jzr details
 * and, for the car-lock type named by the launching Intent, a vehicle plate) and posts it as one
 * transactional insert. Photos chosen through UnifiedImageSelectActivity go through cropImage into
 * setImageFile, steered by an integer type code from 1 to 4. That method previews each photo, then
 * either base64-encodes the lock photo for submission or, one second later, sends identity and
 * plate photos to requestRecognition, whose OCR reply fills the matching text fields. Submitting
 * requires the lock photo. On a "200" reply the static saved flag is set, RESULT_OK is returned
 * and the screen closes, and startForResult turns that into a callback for the caller.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.ImmersionBar;
import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;

import com.app.main.annotation.SingleClick;
import app.model.bean.PersonVehicle;
import app.ui.titlebar.BaseActivity;
import com.project.app.helper.AppUtils;
import com.project.app.helper.ViewHelper;
import app.glide.okhttp.ImageLoader;
import app.api.UserInfo;
import app.api.request.EmployeeOcr;
import app.api.request.EmployeeServiceCheckAdd;
import com.project.app.http.response.ApiResponse;
import com.project.app.ui.dialog.AddressPicker;
import com.project.app.ui.dialog.PickerDialog;
import app.net.tls.ImageUtils;
import project.mobile.base.BaseDialog;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.view.SubmitButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance fields carry state between the click handlers, the image-selection callbacks and the
 * delayed recognition runnables, so a value such as a photo path is written by one step and read
 * by a later one.
 */
public class EmployeeServiceAddActivity extends BaseActivity {
    /**
     * Set to true after a successful submit and read by the startForResult callback. Being static,
     * it belongs to the class and not to a single screen instance.
     */
    public static boolean saved = false;
    /**
     * Read once when the activity is constructed; its phone and person id are sent as the employee
     * fields on every submission.
     */
    private UserInfo userInfo = AppApplication.getUserInfo();

    /**
     * Base64 strings made by ImageUtils.compressImageToBase64. lockImageData is the only one the
     * submit check requires, and it is sent as sjPicture; the others feed the OCR requests.
     */
    public String identityImageData;
    public String lockImageData;
    public String plateImageData;
    public String jzrImageData;

    /**
     * Single-character plate prefixes offered by the plate-province picker, listed in the order
     * they are added in initData.
     */
    public ArrayList<String> provinces = new ArrayList<>();
    public ArrayList<String> ethnicities = new ArrayList<>();

    /**
     * Seed values for the address picker, replaced by each selection so the picker reopens on the
     * last choice.
     */
    private String defaultProvince = "江西省";
    private String defaultCity = "南昌市";
    private String defaultDistrict = "东湖区";

    /**
     * Toggle state for the jzr section, held as the strings "true" and "false"; it starts as
     * "true", meaning hidden, so the first tap shows the section.
     */
    private String jzrHidden = "true";

    private AppCompatTextView typeText;
    private AppCompatEditText serviceAddressEdit;
    private AppCompatEditText clientNameEdit;
    private AppCompatEditText clientRemarkEdit;
    private AppCompatEditText clientPersonIdEdit;
    private AppCompatEditText clientPersonPhoneEdit;
    private AppCompatEditText jzrNameEdit;
    private AppCompatEditText jzrPersonIdEdit;
    private AppCompatEditText jzrPersonPhoneEdit;
    private AppCompatEditText plateNumberEdit;
    private TextView cityText;
    private AppCompatTextView plateProvinceText;
    private ImageView clientImage;
    private ImageView plateImage;
    private LinearLayout jzrLayout;
    private ImageView jzrImage;
    private TextView clientInfoText;
    private ImageView lockImage;

    private SubmitButton submitButton;

    /**
     * Sent as serviceType on submit, and compared with the car-lock literal in initViews to choose
     * the layout.
     */
    private String serviceType;
    /**
     * Paths recorded by setImageFile and read later by the delayed recognize methods, which
     * compress the file at that path.
     */
    private String identityImagePath;
    private String plateImagePath;
    private String jzrImagePath;
    private String lockImagePath;


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_add;
    }

    @Override
    public void initViews() {
        serviceAddressEdit = findViewById(R.id.serviceAddress);
        clientNameEdit = findViewById(R.id.clientName);
        clientRemarkEdit = findViewById(R.id.clientbz);
        clientPersonIdEdit = findViewById(R.id.clientPersonId);
        plateNumberEdit = findViewById(R.id.plateNumber);
        typeText = findViewById(R.id.type);
        submitButton = findViewById(R.id.btn_confirm_add);
        plateProvinceText = findViewById(R.id.plateProvince);
        cityText = findViewById(R.id.serviceAddressCity);
        clientPersonPhoneEdit = findViewById(R.id.clientPersonPhone);
        jzrNameEdit = findViewById(R.id.jzrName);
        jzrPersonIdEdit = findViewById(R.id.jzrPersonId);
        jzrPersonPhoneEdit = findViewById(R.id.jzrPersonPhone);
        clientImage = findViewById(R.id.iv_clientxx);
        plateImage = findViewById(R.id.iv_cphxx);
        lockImage = findViewById(R.id.iv_suoju);
        jzrLayout = findViewById(R.id.iv_jzr);
        jzrImage = findViewById(R.id.iv_jzrxx);
        clientInfoText = findViewById(R.id.tv_khxx);

        // The "type" extra; when it is absent, serviceType is null and the form is not the car-lock
        // one.
        serviceType = getIntent().getStringExtra("type");
        typeText.setText(serviceType);

        // The car-lock form reveals the plate row, relabels the client section and also registers
        // plateNumberEdit with ViewHelper; every other type registers the same views without the
        // plate field.
        if ("车锁".equals(serviceType)) {
            //设置车锁专属的功能
            LinearLayout plateNumberLayout = findViewById(R.id.ly_cphm);
            plateNumberLayout.setVisibility(View.VISIBLE);
            clientInfoText.setText("车主信息");
            ViewHelper.with(this).addView(serviceAddressEdit).addView(clientNameEdit).addView(clientPersonIdEdit).addView(typeText).addView(cityText)
                    .addView(clientPersonPhoneEdit).addView(plateNumberEdit).setMainView(submitButton).build();
        } else {
            ViewHelper.with(this).addView(serviceAddressEdit).addView(clientNameEdit).addView(clientPersonIdEdit).addView(typeText).addView(cityText)
                    .addView(clientPersonPhoneEdit).setMainView(submitButton).build();
        }

        // Only these views route taps to onClick; the plain edit fields handle their own input.
        setOnClickListener(typeText, submitButton, plateProvinceText, clientImage, plateImage, lockImage, jzrLayout, jzrImage, cityText);

    }

    @Override
    public void initData() {
        // Entries are appended and never cleared, so each call to initData adds another full set.
        ethnicities.add("汉族");
        ethnicities.add("蒙古族");
        ethnicities.add("藏族");
        ethnicities.add("苗族");
        ethnicities.add("壮族");
        ethnicities.add("回族");
        ethnicities.add("维吾尔族");
        ethnicities.add("彝族");
        ethnicities.add("布依族");
        ethnicities.add("朝鲜族");
        ethnicities.add("侗族");
        ethnicities.add("白族");
        ethnicities.add("哈尼族");
        ethnicities.add("傣族");
        ethnicities.add("傈僳族");
        ethnicities.add("畲族");
        ethnicities.add("拉祜族");
        ethnicities.add("满族");
        ethnicities.add("瑶族");
        ethnicities.add("土家族");
        ethnicities.add("哈萨克族");
        ethnicities.add("黎族");
        ethnicities.add("佤族");
        ethnicities.add("高山族");
        ethnicities.add("水族");
        ethnicities.add("东乡族");
        ethnicities.add("景颇族");
        ethnicities.add("土族");
        ethnicities.add("仫佬族");
        ethnicities.add("布朗族");
        ethnicities.add("毛南族");
        ethnicities.add("锡伯族");
        ethnicities.add("普米族");
        ethnicities.add("纳西族");
        ethnicities.add("柯尔克孜族");
        ethnicities.add("达斡尔族");
        ethnicities.add("羌族");
        ethnicities.add("撒拉族");
        ethnicities.add("仡佬族");
        ethnicities.add("阿昌族");
        ethnicities.add("塔吉克族");
        ethnicities.add("怒族");
        ethnicities.add("俄罗斯族");
        ethnicities.add("德昂族");
        ethnicities.add("裕固族");
        ethnicities.add("塔塔尔族");
        ethnicities.add("鄂伦春族");
        ethnicities.add("门巴族");
        ethnicities.add("基诺族");
        ethnicities.add("乌孜别克族");
        ethnicities.add("鄂温克族");
        ethnicities.add("保安族");
        ethnicities.add("京族");
        ethnicities.add("独龙族");
        ethnicities.add("赫哲族");
        ethnicities.add("珞巴族");

        // The picker shows the prefixes in this insertion order.
        provinces.add("赣");
        provinces.add("京");
        provinces.add("津");
        provinces.add("冀");
        provinces.add("晋");
        provinces.add("蒙");
        provinces.add("辽");
        provinces.add("吉");
        provinces.add("黑");
        provinces.add("沪");
        provinces.add("苏");
        provinces.add("浙");
        provinces.add("皖");
        provinces.add("闽");
        provinces.add("豫");
        provinces.add("鲁");
        provinces.add("鄂");
        provinces.add("湘");
        provinces.add("粤");
        provinces.add("桂");
        provinces.add("琼");
        provinces.add("川");
        provinces.add("贵");
        provinces.add("云");
        provinces.add("渝");
        provinces.add("藏");
        provinces.add("陕");
        provinces.add("甘");
        provinces.add("青");
        provinces.add("宁");
        provinces.add("新");
        provinces.add("港");
        provinces.add("澳");
        provinces.add("台");
    }

    @Override
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // Adds ImmersionBar's keyboard handling on top of the base status-bar configuration, so
        // the bar setup also accounts for the soft keyboard over this long form.
        return super.getStatusBarConfig().keyboardEnable(true);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The picker opens on the stored default province and city, which updateDefaultAddress
        // replaces after each pick.
        if (view == cityText) {
            new AddressPicker.Builder(getContext())
                    .setDefaultProvince(defaultProvince)
                    .setDefaultCity(defaultCity)
                    .setOnAddressSelectedListener((picker, province, city, district) -> {
                        updateDefaultAddress(picker, province, city, district);
                    })
                    .show();
        }
        else if (view == submitButton) {
            // Only the lock photo is checked here. lockImageData is filled synchronously in
            // setImageFile for type 3, so the check passes as soon as a lock photo has been
            // picked.
            if (TextUtils.isEmpty(lockImageData)) {
                toast("现场开锁图片不可为空");
                submitButton.showError(1000);
                return;
            }
            submitServiceAdd();
        } else if (view == plateProvinceText) {
            new PickerDialog.Builder(this)
                    .setItems(provinces)
                    .setOnItemSelectedListener((picker, position, item) -> {
                        setPlateProvince(picker, position, item);
                    })
                    .show();
        } else if (view == lockImage) {
            // Each image button starts the selector with its own callback, and the handler fixes
            // the type code: lock 3, client card 1, plate 2, jzr card 4.
            UnifiedImageSelectActivity.start(this, data -> handleLockImage(data));
        } else if (view == clientImage) {
            UnifiedImageSelectActivity.start(this, data -> handleIdentityImage(data));
        } else if (view == plateImage) {
            UnifiedImageSelectActivity.start(this, data -> handlePlateImage(data));
        } else if (view == jzrLayout) {
            // 展开或收起监护人信息
            if (jzrHidden.equals("true")) {
                // Both branches look up the same ly_jzrxx layout and flip its visibility together
                // with the string flag.
                LinearLayout layout = findViewById(R.id.ly_jzrxx);
                layout.setVisibility(View.VISIBLE);
                jzrHidden = "false";
            } else if (jzrHidden.equals("false")) {
                LinearLayout layout = findViewById(R.id.ly_jzrxx);
                layout.setVisibility(View.GONE);
                jzrHidden = "true";
            }
        } else if (view == jzrImage) {
            UnifiedImageSelectActivity.start(this, data -> handleJzrImage(data));
        }
    }

    /**
     * The label becomes province, city and district joined with no separator. The picked values
     * are kept as defaults only when that text differs from the current label.
     */
    public void updateDefaultAddress(BaseDialog picker, String province, String city, String district) {
        String selectedAddress = province + city + district;
        if (!cityText.getText().equals(selectedAddress)) {
            defaultProvince = province;
            defaultCity = city;
            defaultDistrict = district;
            cityText.setText(selectedAddress);
        }
    }

    /**
     * The plate sent on submit is this label text followed by the typed number, so the chosen
     * prefix is what ends up as the first character.
     */
    public void setPlateProvince(BaseDialog picker, int position, String item) {
        plateProvinceText.setText(item);
    }

    /**
     * 提交新增服务
     */
    private void submitServiceAdd() {
        // Builds
        // {"transaction":1,"operations":[{"operationType":1,"operationId":"1","data":[{"fieldValues":[…]}]}]},
        // a single insert row whose field values are filled in by addFieldValue.
        JSONArray fieldValues = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONArray operations = new JSONArray();
        JSONArray data = new JSONArray();
        JSONObject operation = new JSONObject();
        JSONObject dataRow = new JSONObject();
        try {
            // The chosen city label and the typed street text are joined with no separator into
            // one serviceAddress string.
            addFieldValue(fieldValues, "serviceAddress", cityText.getText().toString() + serviceAddressEdit.getText());
            // serviceStatus is always sent as an empty string.
            addFieldValue(fieldValues, "serviceStatus", "");
            addFieldValue(fieldValues, "serviceType", serviceType);
            addFieldValue(fieldValues, "employeePhone", userInfo.getPhone());
            addFieldValue(fieldValues, "employeePersonId", userInfo.getPersonId());
            addFieldValue(fieldValues, "clientName", Objects.requireNonNull(clientNameEdit.getText()).toString());
            addFieldValue(fieldValues, "clientPersonId", Objects.requireNonNull(clientPersonIdEdit.getText()).toString());
            addFieldValue(fieldValues, "clientPersonPhone", Objects.requireNonNull(clientPersonPhoneEdit.getText()).toString());
            addFieldValue(fieldValues, "employeeWorkId", Objects.requireNonNull(clientRemarkEdit.getText()).toString());
            addFieldValue(fieldValues, "jzrName", Objects.requireNonNull(jzrNameEdit.getText()).toString());
            addFieldValue(fieldValues, "jzrPersonId", Objects.requireNonNull(jzrPersonIdEdit.getText()).toString());
            addFieldValue(fieldValues, "jzrPersonPhone", Objects.requireNonNull(jzrPersonPhoneEdit.getText()).toString());
            // The plate field is added only when a number was typed, so forms other than car-lock,
            // whose plate row stays hidden, normally send no vehicle plate.
            if (!"".equals(Objects.requireNonNull(plateNumberEdit.getText()).toString())) {
                addFieldValue(fieldValues, "vehiclePlateNumber", plateProvinceText.getText().toString() + plateNumberEdit.getText().toString());
            }
            if (lockImageData != null) {
                addFieldValue(fieldValues, "sjPicture", lockImageData);
            }
            dataRow.put("fieldValues", fieldValues);
            data.put(dataRow);
            operation.put("operationType", 1);
            operation.put("operationId", "1");
            // org.json removes a key that is put with a null value, so the condition key is absent
            // from the sent object.
            operation.put("condition", null);
            operation.put("data", data);
            operations.put(operation);
            jsonObject.put("transaction", 1);
            jsonObject.put("operations", operations);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is sent even if building the JSON threw, carrying whatever had been
        // assembled before the failure.
        EmployeeServiceCheckAdd employeeServiceCheckAdd = new EmployeeServiceCheckAdd().setMessageId("serviceAdd").setParameter(jsonObject);
        HttpClient.with(this).api(employeeServiceCheckAdd)
                .request(new ApiCallback<ApiResponse>(this) {

                    @Override
                    public void onSucceed(ApiResponse result) {
                        // Only the string code "200" counts as success. Any other code goes to onFail,
                        // which shows the error state without toasting the message.
                        if ("200".equals(result.getCode())) {
                            toast(result.getMessage());
                            submitButton.showSucceed();
                            // Setting the static flag before setResult ensures the startForResult
                            // callback reads true for this submission.
                            saved = true;
                            // A non-null, empty Intent is returned because startForResult treats a
                            // null data Intent as a cancel.
                            setResult(RESULT_OK, new Intent());
                            // The one-second delay keeps the success state on the button visible
                            // before the screen closes.
                            postDelayed(() -> finish(), 1000);
                        } else {
                            onFail(new Exception(result.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The error state appears after one second and lasts 3000 ms; no message
                        // is toasted on failure.
                        postDelayed(() -> submitButton.showError(3000), 1000);
                    }

                    @Override
                    public void onStart(Call call) {
                        // The button shows progress from the moment the call starts until
                        // onSucceed or onFail changes it.
                        submitButton.showProgress();
                    }
                });
    }

    /**
     * Expects at least one selected path and uses only the first; the other three handlers follow
     * the same pattern with their own type codes.
     */
    public void handleLockImage(List<String> filePaths) {
        File imageFile = new File(filePaths.get(0));
        cropImage(imageFile, 3);
    }

    public void handleJzrImage(List<String> filePaths) {
        File imageFile = new File(filePaths.get(0));
        cropImage(imageFile, 4);
    }

    public void handleIdentityImage(List<String> filePaths) {
        File imageFile = new File(filePaths.get(0));
        cropImage(imageFile, 1);
    }

    public void handlePlateImage(List<String> filePaths) {
        File imageFile = new File(filePaths.get(0));
        cropImage(imageFile, 2);
    }

    /**
     * Builds a content URI through FileProvider on Android N and later (granting read and write
     * access) or a plain file URI before N, and derives a timestamped crop file name. setImageFile
     * then receives the original imageFile, not cropFile.
     */
    private void cropImage(File imageFile, final int type) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri imageUri;

        // 检查 Android 版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".provider", imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        // 生成裁剪后的文件名
        String fileName = imageFile.getName();
        // The greedy first group keeps everything before the last dot. For example, "a.b.jpg" at
        // 14:30:15 becomes "a.b_crop_143015.jpg", while a name with no dot does not match and
        // stays unchanged.
        fileName = fileName.replaceFirst(
                "^(.+)(\\..+)$",
                "$1_crop_" + new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) + "$2"
        );
        File cropFile = new File(imageFile.getParent(), fileName);
        // Clears any file already using the derived name, which can happen when the same photo is
        // picked twice within one second.
        if (cropFile.exists()) {
            cropFile.delete();
        }

        // 设置裁剪参数
        intent.setDataAndType(imageUri, "image/*");
        setImageFile(imageFile, false, type);
    }


    /**
     * 获取图片压缩格式
     */
    private Bitmap.CompressFormat getCompressFormat(File filePath) {
        // Matching ignores case, so "IMG.PNG" maps to PNG and "x.webp" to WEBP; any other
        // extension, or none, falls back to JPEG.
        String fileName = filePath.getName().toLowerCase();
        if (fileName.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (fileName.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * 设置图片文件
     */
    private void setImageFile(File file, boolean isFromCamera, final int type) {
        // Type 1 fills the client card, 2 the plate, 3 the lock photo and 4 the jzr card. Every
        // branch shows a center-cropped circular preview; any other code does nothing.
        if (type == 1) {
            identityImagePath = file.getPath();
            ImageLoader.with(getActivity())
                    .load(identityImagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(clientImage);

            toast("正在上传，请稍后。。。");
            // Recognition runs one second later on the UI thread through postDelayed, reading
            // identityImagePath, which was set just above.
            postDelayed(() -> recognizeIdentityCard(), 1000);
        } else if (type == 2) {
            plateImagePath = file.getPath();
            ImageLoader.with(getActivity())
                    .load(plateImagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(plateImage);
            toast("正在上传，请稍后。。。");
            postDelayed(() -> recognizePlateNumber(), 1000);
        } else if (type == 3) {
            lockImagePath = file.getPath();
            ImageLoader.with(getActivity())
                    .load(lockImagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(lockImage);
            // The lock photo is compressed right away and is never sent to OCR, which is why the
            // submit check can rely on lockImageData once a lock photo has been picked.
            lockImageData = ImageUtils.compressImageToBase64(lockImagePath);
        } else if (type == 4) {
            jzrImagePath = file.getPath();
            ImageLoader.with(getActivity())
                    .load(jzrImagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(jzrImage);
            toast("正在上传，请稍后。。。");
            postDelayed(() -> recognizeJzrIdentityCard(), 1000);
        }
    }

    private void recognizeIdentityCard() {
        identityImageData = ImageUtils.compressImageToBase64(identityImagePath);
        // The image type "1" goes to the OCR request, and the recognition code 1 sends the reply
        // to the client name and id fields.
        requestRecognition(identityImageData, "1", 1);
    }

    private void recognizePlateNumber() {
        identityImageData = ImageUtils.compressImageToBase64(plateImagePath);
        // The image type "2" asks for plate recognition, and the recognition code 2 splits the
        // result into the prefix label and the number field.
        requestRecognition(identityImageData, "2", 2);
    }

    private void recognizeJzrIdentityCard() {
        jzrImageData = ImageUtils.compressImageToBase64(jzrImagePath);
        // This uses the same image type "1" as the client card, but the recognition code 4 routes
        // the recognised name and id to the jzr fields instead.
        requestRecognition(jzrImageData, "1", 4);
    }

    /**
     * The OCR request carries the image type and base64 data. The recogType code only decides,
     * once the reply arrives, which form fields the recognised values fill.
     */
    private void requestRecognition(String base64Data, String imageType, final int recogType) {
        EmployeeOcr request = new EmployeeOcr()
                .setType(imageType)
                .setBase64(base64Data);

        HttpClient.with(this).api(request)
                .request(new ApiCallback<ApiResponse>(this) {
                    @Override
                    public void onStart(Call call) {
                        // No action needed
                    }

                    @Override
                    public void onSucceed(ApiResponse data) {
                        // hideDialog runs on every reply delivered to onSucceed, whatever its
                        // code.
                        hideDialog();
                        if ("200".equals(data.getCode())) {
                            Object body = data.getData();
                            if (body != null) {
                                LinkedTreeMap resultMap = (LinkedTreeMap) body;
                                // The reply's data is a Gson map whose "dataList" holds rows, and
                                // each row is a list of maps with "field" and "value" keys.
                                ArrayList<ArrayList<LinkedTreeMap>> dataList = (ArrayList<ArrayList<LinkedTreeMap>>) resultMap.get("dataList");
                                AppApplication.setPersonVehicle(new PersonVehicle());

                                // Each row builds a fresh PersonVehicle and stores it globally, so
                                // with several rows the last one wins and a success toast appears
                                // once per row.
                                for (int i = 0; i < dataList.size(); i++) {
                                    ArrayList<LinkedTreeMap> fieldList = dataList.get(i);
                                    PersonVehicle vehicle = new PersonVehicle();

                                    for (int j = 0; j < fieldList.size(); j++) {
                                        LinkedTreeMap fieldData = fieldList.get(j);
                                        // Entries with a null value are skipped, and any field
                                        // name other than name, personId or plateNumber is
                                        // ignored.
                                        if (fieldData.get("value") != null) {
                                            String fieldName = (String) fieldData.get("field");
                                            switch (fieldName) {
                                                case "name":
                                                    vehicle.setName((String) fieldData.get("value"));
                                                    break;
                                                case "personId":
                                                    vehicle.setPersonId((String) fieldData.get("value"));
                                                    break;
                                                case "plateNumber":
                                                    vehicle.setPlateNumber((String) fieldData.get("value"));
                                                    break;
                                            }
                                        }
                                    }

                                    toast("获取成功");
                                    AppApplication.setPersonVehicle(vehicle);
                                }

                                // The vehicle is read back from AppApplication, not taken from the
                                // loop. With an empty dataList this is the empty vehicle stored
                                // before the loop.
                                PersonVehicle vehicle = AppApplication.getPersonVehicle();
                                // Only the fields that matter for the recognition code are
                                // checked. An identity reply without a plate, or a plate reply
                                // without a name, still counts as success for its own branch.
                                if (recogType == 1) {
                                    // A missing value, the empty string and the literal text "null"
                                    // count as not recognised.
                                    if (TextUtils.isEmpty(vehicle.getName()) || vehicle.getName().equals("null") ||
                                            TextUtils.isEmpty(vehicle.getPersonId()) || vehicle.getPersonId().equals("null")) {
                                        toast("识别错误，请用正确的身份证图片");
                                    } else {
                                        clientNameEdit.setText(vehicle.getName());
                                        clientPersonIdEdit.setText(vehicle.getPersonId());
                                    }
                                } else if (recogType == 2) {
                                    if (TextUtils.isEmpty(vehicle.getPlateNumber()) || vehicle.getPlateNumber().equals("null")) {
                                        toast("识别错误，请用正确的车牌照");
                                    } else {
                                        // The first character is treated as the province prefix:
                                        // "赣A12345" puts "赣" in the prefix label and "A12345" in
                                        // the number field.
                                        String plateNumber = vehicle.getPlateNumber().substring(1);
                                        plateNumberEdit.setText(plateNumber);
                                        String province = vehicle.getPlateNumber().substring(0, 1);
                                        plateProvinceText.setText(province);
                                    }
                                } else if (recogType == 4) {
                                    if (TextUtils.isEmpty(vehicle.getName()) || vehicle.getName().equals("null") ||
                                            TextUtils.isEmpty(vehicle.getPersonId()) || vehicle.getPersonId().equals("null")) {
                                        toast("识别错误，请用正确的身份证图片");
                                    } else {
                                        jzrNameEdit.setText(vehicle.getName());
                                        jzrPersonIdEdit.setText(vehicle.getPersonId());
                                    }
                                }
                            } else {
                                toast("识别错误,无数据");
                            }
                        } else {
                            toast("识别错误，请用有效证件图片");
                        }
                    }
                });
    }

    /**
     * Launches the form for a result. The callback's onResult receives the static saved flag, and
     * every other outcome, including a null callback check passing with a null Intent, ends in
     * onCancel.
     */
    public static void startForResult(BaseActivity host, EmployeeServiceAddActivity.ResultCallback callback) {
        Intent intent = new Intent(host, EmployeeServiceAddActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only when the host is not an Activity instance, since
        // starting an activity outside an Activity context needs a new task.
        if (!(host instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        host.startActivityForResult(intent, (resultCode, data) -> {
            // onResult fires only for RESULT_OK with a non-null data Intent, and reports the static
            // saved flag rather than anything in data; any other result is a cancel.
            if (callback != null && data != null && resultCode == RESULT_OK) {
                callback.onResult(saved);
            } else if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * Implemented by callers of startForResult to learn whether a record was saved (onResult) or
     * the form was left without a successful result (onCancel).
     */
    public interface ResultCallback {
        void onResult(boolean saved);

        void onCancel();
    }
}
