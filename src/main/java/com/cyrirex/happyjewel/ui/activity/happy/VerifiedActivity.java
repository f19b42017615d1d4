/*
 * Runs an identity check: the user enters a name and a 15- or 18-character ID number, picks an
 * area from a list the server supplies, then records a video. Tapping the video row asks for
 * camera and storage permissions; then the same field checks run, the server is asked about the ID
 * number, and the recorder opens with request code 3. The recorded file is uploaded, and its URL
 * plus the form values go into a live-detection request; on success that request is kept in
 * detection and the inputs are locked. The next button then submits detection, stores the auth
 * flag and token, and navigates according to from.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrirex.happyjewel.MainActivity;
import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.AuthVerify;
import com.cyrirex.happyjewel.bean.AuthVerifyResult;
import com.cyrirex.happyjewel.bean.eventbus.VerifiedSuccess;
import com.cyrirex.happyjewel.bean.happy.AddressResult;
import com.cyrirex.happyjewel.bean.happy.UploadVideoResult;
import com.cyrirex.happyjewel.bean.request.happy.RequestLiveDetection;
import com.cyrirex.happyjewel.bean.request.happy.RequestVerifyId;
import com.cyrirex.happyjewel.global.GlobalParam;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.http.Result;
import com.cyrirex.happyjewel.toast.AddressDialogUtil;
import com.cyrirex.happyjewel.toast.DialogUtils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.CheckPermissionActivity;
import com.tozzais.baselibrary.util.progress.LoadingUtils;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 实名认证
 */
public class VerifiedActivity extends CheckPermissionActivity {

    // 从哪个界面进入
    public static final int LOGIN = 0;
    /**
     * Only LOGIN is ever compared against in this class, so any other value sends commit and back
     * down the non-login branch.
     */
    public static final int HAPPY_CARD = 1;
    public static final int H5 = 1;
    public static final int HOME = 1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Passed to checkPermissions when the video row is tapped; the permissionGranted callback is
     * what starts takeVideo.
     */
    public static String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Entry source read from the "from" extra; it decides where commit and back navigate.
     */
    private int from;
    /**
     * Null until liveDetection succeeds, then holds the exact request that passed; a non-null
     * value switches the next button from validating to submitting.
     */
    private RequestLiveDetection detection;

    public static void launch(Activity activity, int from) {
        Intent intent = new Intent(activity, VerifiedActivity.class);
        // Read back in initView under the same "from" key.
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra counts as LOGIN (0), so back and a successful commit then open
        // MainActivity.
        from = getIntent().getIntExtra("from", LOGIN);
        setBackTitle("实名认证");
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void permissionGranted() {
        takeVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode=3,回调的录制视频
        if (requestCode == 3 && resultCode == RESULT_OK && data.getIntExtra("result_data_type", 1) == 1) {
            String fileName = data.getStringExtra("intent_path");
            upload(fileName);
        }
    }

    /**
     * Wired through the binding class, where each of the three views forwards here via a
     * debouncing listener.
     */
    @OnClick({R.id.ll_address, R.id.ll_video, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                getAddress();
                break;
            case R.id.ll_video:
                checkPermissions(needPermissions);
                break;
            case R.id.tv_next:
                // Once detection is set, the inputs are already disabled, so committing it without
                // re-checking still matches what the screen shows.
                if (detection != null) {
                    commit();
                    return;
                }
                String name = etName.getText().toString().trim();
                String idNumber = etIdNumber.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    tsg("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    tsg("请输入身份证号码");
                    return;
                }
                // Only the length is checked, not the characters: 17 characters is rejected, while
                // 18 letters would pass.
                if (idNumber.length() != 15 && idNumber.length() != 18) {
                    tsg("身份证号码位数不正确");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    tsg("请选择居住地址");
                    return;
                }
                // Every field is valid but no detection has succeeded, so the button refuses to go
                // on; commit is reachable only after liveDetection succeeds.
                tsg("请先完成活体检测");
                break;

        }
    }

    /**
     * Repeats the next button's checks in the same order, so both paths show the same first error
     * toast before any network call.
     */
    private void takeVideo() {
        String name = etName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tsg("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            tsg("请输入身份证号码");
            return;
        }
        if (idNumber.length() != 15 && idNumber.length() != 18) {
            tsg("身份证号码位数不正确");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            tsg("请选择居住地址");
            return;
        }
        // Only the ID number is sent at this step; name and address are read again after the
        // upload.
        getVerifyId(idNumber);
    }

    private void getAddress() {
        // The area list is fetched again on each tap of the address row; nothing is cached.
        new RxHttp<>().send(ApiManager.getService1().getAddress(), new Response<AddressResult>(mActivity) {
            @Override
            public void onSuccess(AddressResult addressResult) {
                showAddressDialog(addressResult);
            }
        });
    }

    private void showAddressDialog(AddressResult addressResult) {
        AddressDialogUtil.getInstance().showSelectDialog(mActivity, addressResult, (leftItem, rightItem) -> {
            // The shown address joins the two chosen area names with one space, for example "A B";
            // this exact string later becomes live.address.
            tvAddress.setText(leftItem.areaName + " " + rightItem.areaName);
        });
    }

    private void getVerifyId(String userCode) {
        RequestVerifyId verifyId = new RequestVerifyId();
        verifyId.userCode = userCode;
        new RxHttp<>().send(ApiManager.getService1().getAuthRegisterVerify(verifyId), new Response<AuthVerifyResult>(mActivity) {
            @Override
            public void onSuccess(AuthVerifyResult verifyResult) {
                // When showConfirm is set, the recorder opens only from the dialog's confirm
                // listener; otherwise it opens at once.
                if (verifyResult.showConfirm) {
                    DialogUtils.getInstance().showComfirmDialog(mActivity,
                            verifyResult.showMsg + "",
                            "",
                            "确认",
                            "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.getInstance().dissComfirmDialog();
                                    Intent intent = new Intent(mActivity, RecordedActivity.class);
                                    // Request code 3 routes the recording back into
                                    // onActivityResult.
                                    startActivityForResult(intent, 3);
                                }
                            });
                } else {
                    Intent intent = new Intent(mActivity, RecordedActivity.class);
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both failure paths only show a toast; the recorder is not opened.
                tsg(e.getMessage());
            }

            @Override
            public void onErrorShow(String msg) {
                tsg(msg);
            }
        });

    }

    private void upload(String filePath) {
        LoadingUtils.show(mContext, "正在上传");
        File file = new File(filePath);
        // The whole file becomes the part body under the form key "file", with its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Loading is dismissed only on error here; on success liveDetection shows its own loading
        // text and dismisses it when that request ends or fails.
        new RxHttp<>().send(ApiManager.getService1().uploadVideo(part), new Response<UploadVideoResult>(false, mActivity) {
            @Override
            public void onSuccess(UploadVideoResult uploadVideoResult) {
                // The fields are read when the upload succeeds, not when recording began, so the
                // request carries whatever is on screen at that moment.
                String name = etName.getText().toString().trim();
                String idNumber = etIdNumber.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                RequestLiveDetection live = new RequestLiveDetection();
                // complexity and motions are fixed strings sent unchanged with every request.
                live.complexity = "0";
                live.name = name;
                live.userCode = idNumber;
                live.address = address;
                live.motions = "BLINK";
                live.fileUrl = uploadVideoResult.url;
                // The access token comes from GlobalParam at this point rather than from the
                // upload result.
                live.accessToken = GlobalParam.getDoorToken();
                liveDetection(live);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtils.dismiss();
            }
        });
    }

    private void liveDetection(RequestLiveDetection live) {
        // This loading view is dismissed in both onError and onCompleted, so it closes whichever
        // way the request ends.
        LoadingUtils.show(mContext, "正在认证");
        new RxHttp<>().send(ApiManager.getService1().liveDetection(live), new Response<Result>(mActivity, 3) {
            @Override
            public void onSuccess(Result result) {
                // Keeping live, and then disabling all four inputs, means the stored request
                // cannot go out of step with the screen and no second recording can start.
                detection = live;
                tvVideo.setText("已认证");
                etName.setEnabled(false);
                etIdNumber.setEnabled(false);
                llAddress.setEnabled(false);
                llVideo.setEnabled(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtils.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LoadingUtils.dismiss();
            }
        });
    }

    private void commit() {
        // Sends the stored detection request as is; no field is read from the screen here.
        new RxHttp<>().send(ApiManager.getService1().auth_register(detection), new Response<AuthVerify>(mActivity) {
            @Override
            public void onSuccess(AuthVerify authVerify) {
                GlobalParam.setUserAuth(true);
                // The token is replaced only when the server returns a non-empty one that differs
                // from the stored one; an empty or equal token leaves it alone.
                if (!TextUtils.isEmpty(authVerify.token)&&!authVerify.token.equals(GlobalParam.getUserToken()))
                {
                    GlobalParam.setUserToken(authVerify.token);
                }
                // From LOGIN it opens MainActivity without calling finish; from anywhere else it
                // posts VerifiedSuccess for listeners and closes this screen.
                if (from == LOGIN) {
                    MainActivity.launch(mActivity);
                } else {
                    EventBus.getDefault().post(new VerifiedSuccess());
                    finish();
                }

            }
        });
    }

    @Override
    public void back() {
        // Same rule as commit: entered from LOGIN, leaving goes to MainActivity instead of back to
        // the previous screen.
        if (from == LOGIN) {
            MainActivity.launch(mActivity);
        } else {
            super.back();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through back so it follows the same rule; returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
