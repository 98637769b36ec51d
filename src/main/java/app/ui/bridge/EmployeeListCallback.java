package app.ui.bridge;

import app.model.bean.WorkerInfo;
import com.project.app.ui.dialog.ListDialog;
import project.mobile.app.ui.dialog.ListLoader;
import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.AdminEmployeeListActivity;

public final class EmployeeListCallback implements ListDialog.ItemCallback {
    public final AdminEmployeeListActivity activity;
    public final WorkerInfo listModel;

    public EmployeeListCallback(AdminEmployeeListActivity activity, WorkerInfo listModel) {
        this.activity = activity;
        this.listModel = listModel;
    }

    @Override
    public void onLoadStarted(BaseDialog context) {
        ListLoader.onLoadStarted(this, context);
    }

    @Override
    public final void onItemEvent(BaseDialog context, int itemType, Object item) {
        activity.onMenuItemChosen(listModel, context, itemType, (String) item);
    }
}
