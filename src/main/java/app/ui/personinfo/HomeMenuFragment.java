/*
 * Shows a test menu as a four-column grid of sectioned icons and opens a screen or dialog for the
 * tapped name. initView builds two fixed groups, sets up the adapter, then flattens the groups
 * into header and item sections for it. Taps are matched by the item's display name, so renaming
 * an item means changing both buildMenuData and onItemClick. The MD5 test chains an input dialog,
 * SslErrorDialogListener and a message dialog whose confirm goes to SslRejectListener. A static
 * list keeps the first photo path reported back from the camera screen.
 */
package app.ui.personinfo;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.menu.MenuBean;
import app.model.menu.MenuSection;
import app.ui.dialog.InputDialog;
import app.ui.dialog.MessageDialog;
import app.ui.titlebar.TitleBarFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedAboutActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedGuideActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedHomeActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImagePreviewActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordForgetActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedSettingActivity;
import com.raldenex.ksfwdj.ui.adapter.MyIconNameAdapter;

import project.mobile.base.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeMenuFragment extends TitleBarFragment<UnifiedHomeActivity> implements OnItemClickListener  {
    /**
     * Shared by all instances and kept for the life of the process; only collectFilePath adds to
     * it.
     */
    private static final List<String> cameraFileList = new ArrayList<>();
    /**
     * buildMenuData appends to this list rather than replacing it, so a second call would show
     * each group twice.
     */
    private List<MenuBean.Group> menuGroups = new ArrayList<>();

    private View emptyView;
    private RecyclerView recyclerView;
    private MyIconNameAdapter menuAdapter;

    /**
     * Builds two groups, four employee items and eight common items, all with the same icon; the
     * names set here are the keys onItemClick switches on.
     */
    private void buildMenuData() {
        List<MenuBean.Group.Item> employeeItems = new ArrayList<>();

        MenuBean.Group.Item loginItem = new MenuBean.Group.Item();
        loginItem.setName("人员登录");
        loginItem.setIcon(R.mipmap.ic_launcher1);
        employeeItems.add(loginItem);

        MenuBean.Group.Item registerItem = new MenuBean.Group.Item();
        registerItem.setName("人员注册");
        registerItem.setIcon(R.mipmap.ic_launcher1);
        employeeItems.add(registerItem);

        MenuBean.Group.Item forgetItem = new MenuBean.Group.Item();
        forgetItem.setName("人员找回密码");
        forgetItem.setIcon(R.mipmap.ic_launcher1);
        employeeItems.add(forgetItem);

        MenuBean.Group.Item unlockLogItem = new MenuBean.Group.Item();
        unlockLogItem.setName("开锁服务记录");
        unlockLogItem.setIcon(R.mipmap.ic_launcher1);
        employeeItems.add(unlockLogItem);

        MenuBean.Group employeeGroup = new MenuBean.Group();
        employeeGroup.setTitle("从业人员测试");
        employeeGroup.setItems(employeeItems);
        menuGroups.add(employeeGroup);


        List<MenuBean.Group.Item> commonItems = new ArrayList<>();

        MenuBean.Group.Item loginPageItem = new MenuBean.Group.Item();
        loginPageItem.setName("登录界面");
        loginPageItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(loginPageItem);

        MenuBean.Group.Item guideItem = new MenuBean.Group.Item();
        guideItem.setName("引导页");
        guideItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(guideItem);

        MenuBean.Group.Item aboutItem = new MenuBean.Group.Item();
        aboutItem.setName("关于页面");
        aboutItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(aboutItem);

        MenuBean.Group.Item cameraItem = new MenuBean.Group.Item();
        cameraItem.setName("拍照页面");
        cameraItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(cameraItem);

        MenuBean.Group.Item imageSelectItem = new MenuBean.Group.Item();
        imageSelectItem.setName("图片选择");
        imageSelectItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(imageSelectItem);

        MenuBean.Group.Item imagePreviewItem = new MenuBean.Group.Item();
        imagePreviewItem.setName("图片预览");
        imagePreviewItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(imagePreviewItem);

        MenuBean.Group.Item settingItem = new MenuBean.Group.Item();
        settingItem.setName("设置页面");
        settingItem.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(settingItem);

        MenuBean.Group.Item md5Item = new MenuBean.Group.Item();
        md5Item.setName("测试MD5");
        md5Item.setIcon(R.mipmap.ic_launcher1);
        commonItems.add(md5Item);

        MenuBean.Group unifiedGroup = new MenuBean.Group();
        unifiedGroup.setTitle("统一界面");
        unifiedGroup.setItems(commonItems);
        menuGroups.add(unifiedGroup);




    }

    /**
     * Each group becomes one header section with its title, followed by one section per item in
     * list order. With groups of 4 and 8 items that gives 1+4+1+8 = 14 sections. A group with no
     * items yields only its header, and an empty group list yields an empty list.
     */
    private List<MenuSection> flattenMenuItems() {
        ArrayList<MenuSection> list = new ArrayList<MenuSection>();
        if (this.menuGroups.size() == 0 ) {


            return list;
        }

        for (int i = 0; i < this.menuGroups.size(); i++) {
            list.add(new MenuSection(true, this.menuGroups.get(i).getTitle()));
            if (this.menuGroups.get(i).getItems().size() != 0) {
                for (int j = 0; j < this.menuGroups.get(i).getItems().size(); j++) {
                    list.add(new MenuSection(this.menuGroups.get(i).getItems().get(j)));
                }
            }
        }
        return list;
    }

    private void setupRecycler() {
        // Inflated with the recycler's parent for layout params but not attached to it;
        // refreshMenu hands it to the adapter only when there are no groups.
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.recyclerview_empty_view3, (ViewGroup) recyclerView.getParent(), false);
        // Starts with an empty list; refreshMenu supplies the data.
        menuAdapter = new MyIconNameAdapter(R.layout.item_assort_child, R.layout.item_parent, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    /**
     * Only the first path is kept: once the list holds one entry, later files are ignored. The
     * file must be non-null because its path is read.
     */
    public static void collectFilePath( File file) {
        if (cameraFileList.size() < 1) {
            cameraFileList.add(file.getPath());
        }
    }

    public static HomeMenuFragment newInstance() {
        return new HomeMenuFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isImmersionEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isImmersionEnabled();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // Order matters: the recycler must be found before setupRecycler reads its parent, and the
        // groups must exist before refreshMenu reads them.
        recyclerView = findViewById(R.id.recyclerView);
        buildMenuData();
        setupRecycler();
        refreshMenu();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sections that carry no item in t are skipped by the null check below.
        MenuBean.Group.Item childNode = ((MenuSection) adapter.getItem(position)).t;
        if (childNode != null) {
            Log.d("按了", childNode.getName());
            // Dispatch is by display name; a name with no case here falls to default and does
            // nothing.
            switch (childNode.getName()) {
                case "开锁服务记录": {
                    // Opens the service list with an empty name and type employee, the same extras
                    // RoleSelectFragment sends.
                    startActivity(new Intent(getContext(), EmployeeServiceListActivity.class).putExtra("name", "").putExtra("type", "employee"));
                    break;
                }
                case "人员登录": {
                    startActivityWithExtra(UnifiedLoginActivity.class, "type", "employee" );

                    break;
                }
                case "人员找回密码": {
                    startActivityWithExtra(UnifiedPasswordForgetActivity.class, "type", "employee" );

                    break;
                }
                case "引导页": {
                    startActivity(UnifiedGuideActivity.class);
                    break;
                }
                case "拍照页面": {
                    // The shared PhotoCaptureListener gets the result and stores the first
                    // captured file path in cameraFileList.
                    UnifiedCameraActivity.start(getAttachActivity(),PhotoCaptureListener.INSTANCE);
                    break;
                }

                case "图片选择": {
                    startActivity(UnifiedImageSelectActivity.class);
                    break;
                }
                case "图片预览": {
                    startActivity(UnifiedImagePreviewActivity.class);
                    break;
                }
                case "关于页面": {
                    startActivity(UnifiedAboutActivity.class);
                    break;
                }
                case "设置页面": {
                    startActivity(UnifiedSettingActivity.class);
                    break;
                }
                case "测试MD5":
                    // The input dialog can't be cancelled; its confirmed text goes through
                    // SslErrorDialogListener back to showSslError on this fragment.
                    new InputDialog.Builder(getAttachActivity()).setCancelable(false).setListener(new SslErrorDialogListener(this)).show();
                    break;

                default:
                    break;
            }
        }
    }

    public void refreshMenu() {
        // With no groups the adapter gets the empty view and an empty list; otherwise it gets the
        // flattened sections.
        if (menuGroups == null || menuGroups.size() == 0) {
            menuAdapter.setEmptyView(emptyView);
            menuAdapter.setNewData(new ArrayList<>());
        } else {
            List<MenuSection> data = flattenMenuItems();
            menuAdapter.setNewData(data);
        }
    }

    /**
     * Reached from the message dialog's confirm through SslRejectListener.
     */
    public static void onSslReject(BaseDialog dialog) {
        // 无需处理
    }

    /**
     * Called by SslErrorDialogListener with the text entered in the input dialog.
     */
    public   void showSslError(BaseDialog dialog, String error){
        buildSslErrorDialog(dialog, error);
    }
    private void buildSslErrorDialog(BaseDialog dialog, String error) {
        // Shows the entered text after toMd5 in a dialog that cannot be cancelled. A confirm goes
        // to onSslReject.
        new MessageDialog.Builder(getAttachActivity())
                .setMessage(toMd5(error))
                .setConfirm(R.string.common_web_ssl_error_allow)
                .setCancel(R.string.common_web_ssl_error_reject)
                .setCancelable(false)
                .setListener(SslRejectListener.INSTANCE)
                .show();
    }
}
