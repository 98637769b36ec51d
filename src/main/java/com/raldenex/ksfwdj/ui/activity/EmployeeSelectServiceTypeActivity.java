/*
 * Lets an employee choose a lock type and opens EmployeeServiceAddActivity with a "type" extra set
 * to the chosen label. Both system back and the title bar's left button finish with RESULT_OK, so
 * a caller waiting on a result sees success in either case.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.app.main.annotation.SingleClick;
import app.ui.titlebar.BaseActivity;
import com.project.app.helper.ViewHelper;
import com.raldenex.ksfwdj.R;

// 员工选择服务类型界面

public class EmployeeSelectServiceTypeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_select_service_type;
    }

    private Button doorLockButton;
    private Button carLockButton;
    private Button otherLockButton;

    private String selectedType;

    @Override
    public void initViews() {
        doorLockButton = findViewById(R.id.bt_mensuo);
        carLockButton = findViewById(R.id.bt_chesuo);
        otherLockButton = findViewById(R.id.bt_qtsuo);

        ViewHelper.with(this).addView(doorLockButton).addView(carLockButton);

        setOnClickListener(doorLockButton,carLockButton,otherLockButton);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // If the view matches none of the three buttons, the screen still starts, but with no
        // "type" extra. selectedType is assigned here and not read anywhere in this class.
        Intent it = new Intent(this,EmployeeServiceAddActivity.class);

        if (v == doorLockButton) {
            selectedType = "门锁";
            it.putExtra("type","门锁");
        } else if (v == carLockButton) {
            selectedType = "车锁";
            it.putExtra("type","车锁");
        } else if (v == otherLockButton) {
            selectedType = "其他锁";
            it.putExtra("type","其他锁");
        }

        startActivity(it);
    }

    @Override
    public void onLeftClick(View v) {
        // Returns the same RESULT_OK as onBackPressed.
        setResult(RESULT_OK);
        finish();
    }
}
