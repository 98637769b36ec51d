/*
 * Shows and edits the signed-in user's profile in a home tab, with the UserInfo object from
 * AppApplication as its source. initView binds the views and click handling, and initData fills
 * them on every onResume and after each confirmed edit. A click opens an input dialog, address
 * picker, date picker or image selector, and the chosen value goes to submitInfoEdit.
 * submitInfoEdit posts a one-field edit with the user's id to an endpoint picked by user type.
 * Only a 200 reply lets showEdit copy the value into UserInfo and redraw. Accounts whose phone is
 * not 11 characters see an admin block instead of the personal fields.
 */
package app.ui.personinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.network.http.HttpClient;
import com.network.http.listener.ApiCallback;
import base.BaseViewHolder;
import app.ui.titlebar.TitleBarFragment;
import app.api.UserInfo;
import app.api.request.EmployeeInfoEdit;
import app.api.request.EntertainmentInfoEditDetail;
import com.project.app.http.response.ApiResponse;
import app.net.tls.ImageUtils;
import app.ui.dialog.InputDialog;

import com.app.main.ui.dialog.date.DatePickerDialog;
import com.project.app.ui.dialog.AddressPicker;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedSettingActivity;
import com.raldenex.widget.layout.SettingBar;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonDataFragment extends TitleBarFragment<UnifiedHomeActivity> implements BaseViewHolder.OnItemClickListener {

    private ViewGroup avatarContainer;
    private ImageView avatarImage;
    private SettingBar nameBar;
    private SettingBar settingsBar;
    private SettingBar addressBar;
    private SettingBar jyAddressBar;
    private SettingBar birthdayBar;
    private SettingBar entertainmentBar;
    private  SettingBar creditCodeBar;
    private LinearLayout adminPart;
    private SettingBar phoneBar;
    private SettingBar idCardBar;
    private SettingBar adminNameBar;
    private SettingBar adminZzmBar;
    private String pendingText;
    private String pendingUrl = null;
    /**
     * Read once when the fragment is constructed. initData draws from this object, and showEdit
     * writes confirmed edits into it.
     */
    private UserInfo userManager= AppApplication.getUserInfo();
    public static  PersonDataFragment newInstance(){
        return new PersonDataFragment();
    }
    private boolean loaded = false;
    private LinearLayout employeePart;
    private LinearLayout entertainmentPart;
    //设置默认的省、市、区域
    private String defaultProvince = "江西省";
    private String defaultCity = "南昌市";
    private String defaultDistrict = "东湖区";

    /**
     * Produces the yyyy-MM-dd text that is sent as the birthday value.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    /**
     * Sends one field change for the current user and applies it locally only after the server
     * answers with code 200.
     */
    private void submitInfoEdit(String key, String value) {
        JSONArray keyValues = new JSONArray();
        JSONObject condition = new JSONObject();
        JSONObject page = new JSONObject();
        JSONObject keyvalue = new JSONObject();
        // User type picks both the id and the endpoint: employee sends getEmployeeid() to
        // employee/infoEdit, and entertainment sends getId() to entertainment/infoEdit. Any other
        // type sends nothing and gives no feedback.
        if (userManager.getType().equals("employee")) { /* 员工，编辑员工信息 */
            try {
                { addKeyValue(keyValues, key,value); }
                { addKeyValue(keyValues, "id",userManager.getEmployeeid()); }

                // The body holds condition.keyValueList with the edited pair first and then the id
                // pair, as addKeyValue builds them, plus fields set to * and a page of one record.
                page.put("pageSize", 1);
                page.put("pageNo", 1);

                keyvalue.put("keyValueList", keyValues);

                condition.put("condition", keyvalue);

                condition.put("fields", "*");
                condition.put("page", page);
            } catch (Exception e) {
                // A JSON error is only logged; the request below is still sent with whatever was
                // built.
                e.printStackTrace();
            }
            EmployeeInfoEdit infoEdit = new EmployeeInfoEdit()
                    .setMessageId("employee/infoEdit")
                    .setParameter(condition);
            HttpClient.with(this)
                    .api(infoEdit)
                    .request(new ApiCallback<ApiResponse>(this) {
                        @Override
                        public void onSucceed(ApiResponse result) {
                            // The code is compared as the string 200. Any other code goes to the
                            // callback's onFail with the server message, while the entertainment
                            // branch shows a fixed failure toast instead.
                            if ("200".equals(result.getCode())) {
                                toast(result.getMessage());
                                // showEdit runs only here, after the server has accepted the
                                // change, so a rejected edit never reaches UserInfo.
                                showEdit(key, value);
                            } else {
                                onFail(new Exception(result.getMessage()));
                            }
                        }
                    });
        } else if (userManager.getType().equals("entertainment")) {
            try {
                { addKeyValue(keyValues, key,value); }
                { addKeyValue(keyValues, "id", userManager.getId()); }

                page.put("pageSize", 1);
                page.put("pageNo", 1);

                keyvalue.put("keyValueList", keyValues);

                condition.put("condition", keyvalue);

                condition.put("fields", "*");
                condition.put("page", page);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EntertainmentInfoEditDetail entertainInfoEdit = new EntertainmentInfoEditDetail()
                    .setMessageId("entertainment/infoEdit")
                    .setParameter(condition);
            HttpClient.with(this)
                    .api(entertainInfoEdit)
                    .request(new ApiCallback<ApiResponse>(this) {
                        @Override
                        public void onSucceed(ApiResponse result) {
                            if ("200".equals(result.getCode())) {
                                toast(result.getMessage());
                                showEdit(key, value);
                            } else {
                                toast("修改失败");
                            }
                        }
                    });
        }
    }

    /**
     * After the server has stored an edit, the session user takes it and the tab shows it.
     */
    private void showEdit(String key, String value) {
        // Covers the four keys that onClick sends; any other key changes nothing but still
        // redraws.
        if (key.equals("name")) {
            userManager.setName(value);
        } else if (key.equals("address")) {
            userManager.setAddress(value);
        } else if (key.equals("birthday")) {
            userManager.setBirthday(value);
        } else if (key.equals("picture")) {
            userManager.setPicture(value);
        }
        initData();
    }

    @Override
    public void initData() {
       // The entertainment block is hidden for every account type.
       entertainmentPart.setVisibility(View.GONE);
       // 账号不是11位时按后台人员显示
       if (userManager.getPhone().length()!=11){
           avatarContainer.setVisibility(View.GONE);
           entertainmentBar.setVisibility(View.GONE);
           employeePart.setVisibility(View.GONE);
           //显示后台人员信息
           adminNameBar.setValue(userManager.getPhone());
           adminZzmBar.setValue(userManager.getName());
       }else {
           adminPart.setVisibility(View.GONE);
           entertainmentBar.setValue(userManager.getEntertainmentName());
           nameBar.setValue(userManager.getName());
           phoneBar.setValue(userManager.getPhone());
            idCardBar.setValue(userManager.getPersonId());
           addressBar.setValue(userManager.getAddress());
           birthdayBar.setValue(userManager.getBirthday());
           // picture holds Base64 text; if it does not decode, showBase64Image puts the no_picture
           // background on the avatar instead.
           if (userManager.getPicture() != null) { /* 显示头像 */
               ImageUtils.showBase64Image(userManager.getPicture(), avatarImage);
           } else { /* 显示默认头像 */
               // A null picture shows the placeholder avatar.
               avatarImage.setBackgroundResource(com.raldenex.ksfwdj.R.drawable.avatar_placeholder_ic);
           }
       }
    }

    @Override
    public void initView()  {
        avatarContainer = findViewById(com.raldenex.ksfwdj.R.id.fl_person_data_avatar);
        avatarImage = findViewById(com.raldenex.ksfwdj.R.id.iv_person_data_avatar);
        adminPart = findViewById(R.id.adminPart);
        nameBar = findViewById(com.raldenex.ksfwdj.R.id.sb_person_data_name);
        entertainmentBar = findViewById(R.id.entertainment);
        settingsBar = findViewById(com.raldenex.ksfwdj.R.id.settings);
        addressBar = findViewById(com.raldenex.ksfwdj.R.id.sb_person_data_address);
        jyAddressBar=findViewById(R.id.jyAdress);
        creditCodeBar=findViewById(R.id.tyshxydm);
        birthdayBar = findViewById(com.raldenex.ksfwdj.R.id.sb_person_data_birthday);
        phoneBar = findViewById(R.id.sb_setting_phone);
        idCardBar = findViewById(R.id.sfzh);
        adminNameBar = findViewById(R.id.admin_name);
        adminZzmBar = findViewById(R.id.admin_zzm);
        employeePart = findViewById(R.id.employeePart);
        entertainmentPart = findViewById(R.id.entertainmentPart);

        // onClick identifies views by comparing them with these fields, so the fields must be
        // bound before any click arrives.
        setOnClickListener(avatarContainer, avatarImage, nameBar,settingsBar, addressBar, birthdayBar,jyAddressBar);
    }

    /**
     * The tab redraws from the session user each time it comes to the front, so Home's user refresh reaches it.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean isImmersionEnabled() {
        // Inverts the base class's answer for this tab.
        return !super.isImmersionEnabled();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {



    }


    @Override
    public void onClick(View view) {
        // Each edit is sent with submitInfoEdit; jyAddressBar has no field to send and does nothing.
        if (view== settingsBar){
            // Opens the settings screen; no edit is sent.
            startActivity(UnifiedSettingActivity.class);

        } else if (view == nameBar) {
            // The typed text is sent unchanged as the new name.
            new InputDialog.Builder(getAttachActivity()).setTitle("姓名")
                    .setListener((dialog, text) -> submitInfoEdit("name", text)).show();
        } else if (view == addressBar) {
            // The three names are joined with no separator, e.g. 江西省, 南昌市 and 东湖区 give 江西省南昌市东湖区.
            new AddressPicker.Builder(getAttachActivity()).setDefaultProvince(defaultProvince).setDefaultCity(defaultCity)
                    .setOnAddressSelectedListener((dialog, province, city, district) -> submitInfoEdit("address", province + city + district)).show();
        } else if (view == birthdayBar) {
            // The picker month is treated as 1-based and shifted for GregorianCalendar's 0-based
            // month, so picker month 5 becomes index 4 and prints as 05.
            new DatePickerDialog(getAttachActivity()).setTitle("出生日期").setListener((dialog, year, month, day) ->
                    submitInfoEdit("birthday", dateFormat.format(new GregorianCalendar(year, month - 1, day).getTime()))).show();
        } else if (view == avatarContainer || view == avatarImage) {
            // Only the first selected path is used; it is downsampled, encoded as JPEG at quality
            // 40 and sent as Base64 under picture.
            UnifiedImageSelectActivity.start(getAttachActivity(), data -> submitInfoEdit("picture", ImageUtils.compressImageToBase64(data.get(0))));
        }
    }


}
