/*
 * Wraps the activity_entertainment_employee_check_list_detail layout: a root LinearLayout holding
 * eighteen required children, two SubmitButton views, an ImageView, a TitleBar and fourteen
 * TextView fields. The inflate overloads inflate the layout and hand its root to bind, and bind
 * looks up each child by ID in a fixed order before building the instance. If any lookup returns
 * null, construction stops and a NullPointerException names the first missing ID. The fields are
 * final and public, so callers read and fill the views directly but can never swap them after
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SubmitButton;

public final class EmployeeCheckListDetailBinding implements ViewBinding {

  /**
   * Returned by getRoot; kept private so the root can only be reached through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons share the SubmitButton type and are told apart only by their IDs, btn_modify and
   * btn_submit.
   */
  @NonNull
  public final SubmitButton btnModify;

  @NonNull
  public final SubmitButton btnSubmit;

  @NonNull
  public final ImageView ivPersonDataAvatar;

  @NonNull
  public final TitleBar title;

  /**
   * The TextView fields run in the same order as the constructor parameters and the call in bind;
   * since all share one type, that order is what pairs each field with its view.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaCardNumber;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCertificateDate;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvComponyName;

  @NonNull
  public final TextView tvGwName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvJieZhiData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQiShiData;

  @NonNull
  public final TextView tvRzDate;

  @NonNull
  public final TextView tvZyCategory;

  /**
   * Arguments are matched by position, and fourteen of them are TextView, so swapping two in the
   * call from bind would still compile yet bind each field to the wrong view.
   */
  private EmployeeCheckListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnModify, @NonNull SubmitButton btnSubmit,
      @NonNull ImageView ivPersonDataAvatar, @NonNull TitleBar title, @NonNull TextView tvAddress,
      @NonNull TextView tvBaCardNumber, @NonNull TextView tvBirthday,
      @NonNull TextView tvCertificateDate, @NonNull TextView tvCertificateNumber,
      @NonNull TextView tvComponyName, @NonNull TextView tvGwName, @NonNull TextView tvIdNumber,
      @NonNull TextView tvJieZhiData, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvQiShiData, @NonNull TextView tvRzDate, @NonNull TextView tvZyCategory) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnSubmit = btnSubmit;
    this.ivPersonDataAvatar = ivPersonDataAvatar;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvBaCardNumber = tvBaCardNumber;
    this.tvBirthday = tvBirthday;
    this.tvCertificateDate = tvCertificateDate;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvComponyName = tvComponyName;
    this.tvGwName = tvGwName;
    this.tvIdNumber = tvIdNumber;
    this.tvJieZhiData = tvJieZhiData;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvQiShiData = tvQiShiData;
    this.tvRzDate = tvRzDate;
    this.tvZyCategory = tvZyCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the caller the top LinearLayout, for example to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static EmployeeCheckListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeCheckListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the view is added below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_entertainment_employee_check_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the new tree whether or not it was attached, so a missing view fails here
    // right after inflation.
    return bind(root);
  }

  @NonNull
  public static EmployeeCheckListDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming exactly the view that was
    // absent.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.btn_modify;
      SubmitButton btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SubmitButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_person_data_avatar;
      ImageView ivPersonDataAvatar = rootView.findViewById(id);
      if (ivPersonDataAvatar == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_baCardNumber;
      TextView tvBaCardNumber = rootView.findViewById(id);
      if (tvBaCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_certificateDate;
      TextView tvCertificateDate = rootView.findViewById(id);
      if (tvCertificateDate == null) {
        break missingId;
      }

      // ID constants must match the case used in the layout, as with tv_CertificateNumber beside
      // tv_certificateDate; a rename there must be copied into every R.id reference here.
      id = R.id.tv_CertificateNumber;
      TextView tvCertificateNumber = rootView.findViewById(id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tv_componyName;
      TextView tvComponyName = rootView.findViewById(id);
      if (tvComponyName == null) {
        break missingId;
      }

      id = R.id.tv_gwName;
      TextView tvGwName = rootView.findViewById(id);
      if (tvGwName == null) {
        break missingId;
      }

      id = R.id.tv_IDNumber;
      TextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_jieZhiData;
      TextView tvJieZhiData = rootView.findViewById(id);
      if (tvJieZhiData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qiShiData;
      TextView tvQiShiData = rootView.findViewById(id);
      if (tvQiShiData == null) {
        break missingId;
      }

      id = R.id.tv_rzDate;
      TextView tvRzDate = rootView.findViewById(id);
      if (tvRzDate == null) {
        break missingId;
      }

      id = R.id.tv_zyCategory;
      TextView tvZyCategory = rootView.findViewById(id);
      if (tvZyCategory == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new EmployeeCheckListDetailBinding((LinearLayout) rootView, btnModify, btnSubmit,
          ivPersonDataAvatar, title, tvAddress, tvBaCardNumber, tvBirthday, tvCertificateDate,
          tvCertificateNumber, tvComponyName, tvGwName, tvIdNumber, tvJieZhiData, tvName, tvPhone,
          tvQiShiData, tvRzDate, tvZyCategory);
    }
    // getResourceName gives the full package:id/entry name; for example, if tv_phone is missing,
    // every lookup before it passed and the message ends in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
