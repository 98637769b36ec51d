/*
 * Home screen that offers either the administrator entry or the employee entry, chosen by the
 * stored user's phone number, and opens the matching list screen on tap. The user info is read
 * once when the fragment object is built, while the password check in onClick reads it again at
 * click time. An employee whose password equals the default string first sees a reminder dialog
 * whose only button opens the password reset screen.
 */
package app.ui.personinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.UserInfo;
import app.ui.titlebar.TitleBarFragment;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.ksfwdj.ui.activity.AdminEmployeeListActivity;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity;

public class RoleSelectFragment extends TitleBarFragment<UnifiedHomeActivity> {
    private ImageView employeeImage;
    private ImageView tsImage;
    private ImageView adminImage;
    private LinearLayout employeeLayout;
    private LinearLayout employeeTsLayout;
    private LinearLayout adminLayout;
    /**
     * Read once when the fragment is constructed, so later changes to the application's user info
     * are not seen here; it must be non-null by the time initView runs.
     */
    private UserInfo userSession = AppApplication.getUserInfo();
    public static RoleSelectFragment newInstance() {
        return new RoleSelectFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_release;
    }

    @Override
    public void initData() {
        employeeImage.setBackgroundResource(R.mipmap.ic_unlock);

        adminImage.setBackgroundResource(R.mipmap.ic_employee);
    }

    @Override
    public void initView() {
        adminLayout = findViewById(R.id.admin);
        employeeLayout = findViewById(R.id.employee);
        employeeTsLayout=findViewById(R.id.employee_ts) ;
        adminImage = findViewById(R.id.img_admin);
        employeeImage = findViewById(R.id.img_employee);
        tsImage=findViewById(R.id.img_ts);
        // A phone of exactly 11 characters hides the administrator entry and keeps the employee
        // one; any other length, such as 8, hides the employee entry. A null phone would throw
        // here.
        if( userSession.getPhone().length()==11){
            adminLayout.setVisibility(View.GONE);
        }else {
            employeeLayout.setVisibility(View.GONE);
        }

        setOnClickListener(adminLayout, employeeLayout,employeeTsLayout);
    }
    @Override
    public void onClick(View view) {
        if (view == adminLayout) {
            startActivity(new Intent(getContext(), AdminEmployeeListActivity.class));
        } else if (view == employeeLayout) {
            // Reads the current application user info rather than userSession; equals is called on
            // the password, so it must be non-null.
            if(AppApplication.getUserInfo().getPasswd().equals("123456")){
                showPasswordResetDialog("当前为默认密码，请尽快到 我的-设置 里修改密码");
            }else {
                // Outside an Activity context the intent needs FLAG_ACTIVITY_NEW_TASK to start;
                // both branches send the same extras.
                if (getContext() instanceof Activity) {
                    Intent intent=new Intent(getContext(), EmployeeServiceListActivity.class);
                    intent.putExtra("name","");
                    intent.putExtra("type","employee");
                    getContext().startActivity(intent);

                } else {
                    Intent intent=new Intent(getContext(),EmployeeServiceListActivity.class);
                    intent.putExtra("name","");
                    intent.putExtra("type","employee");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);

                }
            }


        }
    }
    /**
     * 密码修改提醒弹窗
     * @param msg 提示内容
     */
    private void showPasswordResetDialog(String msg) {
        // Neither back nor a touch outside dismisses this dialog, so the only way out is the
        // button, which opens the reset screen.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setButton("知道了", (dialog, which) -> {
            // Passes the phone captured in userSession, with reset as the mode string.
            UnifiedPasswordResetActivity.start(requireContext(), userSession.getPhone(), "reset");
            alertDialog.dismiss();
        });
        alertDialog.setMessage(msg);
        alertDialog.setTitle("密码修改提醒");
        alertDialog.show();
    }

}
