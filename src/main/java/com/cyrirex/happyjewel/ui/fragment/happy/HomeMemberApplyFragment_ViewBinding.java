/*
 * Butter Knife view binder for the tenant application form. The constructor looks up each view by
 * its ID in the inflated layout and assigns it to the matching field of the fragment. unbind
 * clears those fields, and a second call fails.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.happyjewel.R;

/**
 * 描述：我的住户-业主成员-添加
 */
public class HomeMemberApplyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings have been cleared.
     */
    private HomeMemberApplyFragment target;

    public HomeMemberApplyFragment_ViewBinding(HomeMemberApplyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, and the text
        // argument names the field in that error.
        target.tv_add_name = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tv_add_name'", EditText.class);
        target.tv_add_phone = Utils.findRequiredViewAsType(source, R.id.tv_add_phone, "field 'tv_add_phone'", EditText.class);
        target.rl_add_sex = Utils.findRequiredViewAsType(source, R.id.rl_add_sex, "field 'rl_add_sex'", RelativeLayout.class);
        target.tv_add_sex = Utils.findRequiredViewAsType(source, R.id.tv_add_sex, "field 'tv_add_sex'", TextView.class);
        target.rl_add_type = Utils.findRequiredViewAsType(source, R.id.rl_add_type, "field 'rl_add_type'", RelativeLayout.class);
        target.tv_add_type = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'tv_add_type'", TextView.class);
        target.tv_add_certno = Utils.findRequiredViewAsType(source, R.id.tv_add_certno, "field 'tv_add_certno'", EditText.class);

        target.ll_add_rent_in_out = Utils.findRequiredViewAsType(source, R.id.ll_add_rent_in_out, "field 'll_add_rent_in_out'", LinearLayout.class);
        target.rl_member_rent_in = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_in, "field 'rl_member_rent_in'", RelativeLayout.class);
        target.tv_member_rent_in = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_in, "field 'tv_member_rent_in'", TextView.class);
        target.rl_member_rent_out = Utils.findRequiredViewAsType(source, R.id.rl_member_rent_out, "field 'rl_member_rent_out'", RelativeLayout.class);
        target.tv_member_rent_out = Utils.findRequiredViewAsType(source, R.id.tv_member_rent_out, "field 'tv_member_rent_out'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable so its fields can still be cleared after
        // this.target is set to null.
        HomeMemberApplyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind throw instead of clearing again.
        this.target = null;

        // Each view field is set to null so the fragment holds no views after unbind.
        target.tv_add_name = null;
        target.tv_add_phone = null;
        target.rl_add_sex = null;
        target.tv_add_sex = null;
        target.rl_add_type = null;
        target.tv_add_type = null;
        target.tv_add_certno = null;

        target.ll_add_rent_in_out = null;
        target.rl_member_rent_in = null;
        target.tv_member_rent_in = null;
        target.rl_member_rent_out = null;
        target.tv_member_rent_out = null;
    }
}
