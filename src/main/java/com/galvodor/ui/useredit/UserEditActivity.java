/*
 * Edits the logged-in user's profile: avatar, nickname, gender, birthday and signature, plus a
 * read-only address display. The presenter fills the form through showUserInfo on start and on
 * pull-to-refresh. A Uri picked in the avatar dialog goes to the presenter for upload, and after a
 * successful upload the presenter calls showAvatar. Save reads the form fields and passes them to
 * saveUserInfo. Activity results are forwarded to the avatar dialog, which initViews creates.
 */
package com.galvodor.ui.useredit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.bigkoo.pickerview.TimePickerView;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.UserEditBaseBinding;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.view.AvatarSelectDialog;
import com.galvodor.util.DateFormatter;
import com.galvodor.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class UserEditActivity extends MVPActivity implements UserEditContract.UserEditView {

    /**
     * Created in initViews; onClick and onActivityResult use it without a null check, so it must
     * exist before either runs.
     */
    private AvatarSelectDialog avatarPicker = null;

    @Override
    protected BasePresenter createPresenter() {
        return createUserEditPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserEditActivity.class);
        context.startActivity(intent);
    }

    protected UserEditPresenter createUserEditPresenter() {
        // Like the topic list screen, this can be overridden to supply a different presenter.
        return appComponent.getPresenterComponent().createUserEdit();
    }

    @Override
    protected void initViews() {
        ((UserEditBaseBinding) binding).setViewModel((UserEditPresenter) presenter);

        //禁用加载更多
        ((UserEditBaseBinding) binding).easyLayout.setLoadMoreModel(LoadModel.NONE);
        ((UserEditBaseBinding) binding).easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            // Load-more is disabled above, so this only ends any load-more call at once.
            @Override
            public void onLoadMore() {
                ((UserEditBaseBinding) binding).easyLayout.loadMoreComplete();
            }

            // loadUserInfo reads the stored token and fills the form synchronously, so calling
            // refreshComplete right after it stops the spinner on up-to-date fields.
            @Override
            public void onRefreshing() {
                ((UserEditPresenter) presenter).loadUserInfo();
                ((UserEditBaseBinding) binding).easyLayout.refreshComplete();
            }
        });

        avatarPicker = new AvatarSelectDialog(this);
        // The picked image's Uri goes to the presenter for upload.
        avatarPicker.setOnAvatarSelectedListener(uri -> uploadAvatar(uri));

        ((UserEditPresenter) presenter).loadUserInfo();
    }

    private void uploadAvatar(Uri avatarUri) {
        ((UserEditPresenter) presenter).uploadAvatar(avatarUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the dialog, whatever its request code.
        avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clicks on any other id are left to the base class.
        switch (view.getId()) {
            case R.id.user_face:
                avatarPicker.show();
                break;
            case R.id.btn_birth:
                //生日
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                //时间选择器
                startDate.set(1900, Calendar.JANUARY, 1);
                endDate.setTime(new Date());
                // The chosen date is formatted and written into the birthday field, and save reads
                // it back from that text.
                TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
                    String birthday = DateFormatter.formatDate(date);
                    ((UserEditBaseBinding) binding).etBirth.setText(birthday);
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(20)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .isCenterLabel(false)
                        .build();
                // Presets the picker from the field. The text must be dash-separated with at least
                // three numeric parts. The month is reduced by 1 because Calendar months start at
                // 0: "1990-05-17" gives set(1990, 4, 17).
                if (!TextUtils.isEmpty(((UserEditBaseBinding) binding).etBirth.getText().toString())) {
                    Calendar calendar = Calendar.getInstance();
                    String birth = ((UserEditBaseBinding) binding).etBirth.getText().toString();
                    String[] birthParts = birth.split("-");
                    calendar.set(Integer.valueOf(birthParts[0]), Integer.valueOf(birthParts[1]) - 1, Integer.valueOf(birthParts[2]));
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.btnSave:
                // Hides the keyboard before the save request shows its loading state.
                hideInputMethod(view);
                submitUserInfo();
                break;
        }
    }

    /**
     * Maps the checked radio button to the gender code: man gives "1", woman gives "2", and no
     * selection gives "0".
     */
    private String getGender() {
        int sexId = ((UserEditBaseBinding) binding).rgSex.getCheckedRadioButtonId();
        switch (sexId) {
            case R.id.rb_man:
                return "1";
            case R.id.rb_woman:
                return "2";
        }
        return "0";
    }

    private void submitUserInfo() {
        // Only these four fields are sent; the address field is display only and is never read
        // here.
        String nickname = ((UserEditBaseBinding) binding).etNickname.getText().toString();
        String sex = getGender();
        String birthday = ((UserEditBaseBinding) binding).etBirth.getText().toString();
        String sign = ((UserEditBaseBinding) binding).etSignature.getText().toString();

        ((UserEditPresenter) presenter).saveUserInfo(nickname, sex, birthday, sign);
    }

    @Override
    public void showUserInfo(AccountToken accountToken) {
        // A null token, as passed when no user is logged in, leaves the form untouched.
        if (accountToken != null) {
            if (!StringUtils.isEmpty(accountToken.getAvatar())) {
                ((UserEditBaseBinding) binding).civAvatar.setImageUrl(StringUtils.trimOrEmpty(accountToken.getAvatar()));
            } else {
                ((UserEditBaseBinding) binding).civAvatar.loadResourceImage(this, R.mipmap.ic_default_circle_face);
            }
            ((UserEditBaseBinding) binding).etNickname.setText(StringUtils.trimOrEmpty(accountToken.getNickname()));
            // "1" checks man and "2" woman; any other value, including empty or null, checks neither,
            // so a save sends "0" and keeps the gender unset.
            if ("1".equals(accountToken.getSex())) {
                ((UserEditBaseBinding) binding).rbMan.setChecked(true);
            } else if ("2".equals(accountToken.getSex())) {
                ((UserEditBaseBinding) binding).rbWoman.setChecked(true);
            }
            // The address is shown when either province or city is present, joined by one space.
            if (!StringUtils.isEmpty(accountToken.getProvince()) || !StringUtils.isEmpty(accountToken.getCity())) {
                ((UserEditBaseBinding) binding).etAddress.setText(StringUtils.trimOrEmpty(accountToken.getProvince()) + " " + StringUtils.trimOrEmpty(accountToken.getCity()));
            }
            ((UserEditBaseBinding) binding).etBirth.setText(StringUtils.trimOrEmpty(accountToken.getBirthday()));
            ((UserEditBaseBinding) binding).etSignature.setText(StringUtils.trimOrEmpty(accountToken.getSign()));
        }
    }

    @Override
    public void showAvatar(Uri avatarUri) {
        ((UserEditBaseBinding) binding).civAvatar.setImageURI(avatarUri);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit;
    }
}
