/*
 * Looks up the versionCode of the package named by AppUtils.getPackageName() and returns it, or 0
 * when the lookup fails.
 */
package app.net.tls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.project.app.helper.AppUtils;

public class AppInfoUtils {

    public static int getVersionCode(Context context){
        // Stays 0 after NameNotFoundException, so callers see a failed lookup as version code 0.
        int verCode = 0;
        // 获取包管理器
        PackageManager pm = context.getPackageManager();
        try {
            //getPackageInfo：获取整个清单文件的信息。包名，版本等一系列信息
            PackageInfo packageInfo = pm.getPackageInfo(
                    AppUtils.getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verCode;
    }
}
