/*
 * Adapts a stored User to the profile row's text and image. A null user, or an empty title,
 * company or image, becomes an empty string, so those three getters never return null.
 */
package com.v6.ui.mec.binder;

import android.text.TextUtils;
import android.util.Log;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.greendao.User;

@ProvideType(typeId = R.layout.v6_item_mec_profile)
public class ProfileBean implements LayoutItemType {
    private  User mUser;

    public ProfileBean(User user) {
        mUser = user;
    }

    public String getTitle() {
        return mUser==null?"":(TextUtils.isEmpty(mUser.getTitle())?"":mUser.getTitle());
    }

    public String getCompany() {
        Log.d("TAG","Title"+(mUser==null?null:mUser.getTitle()));
        return mUser==null?"":(TextUtils.isEmpty(mUser.getCompany())?"":mUser.getCompany());
    }

    public String getName() {
        // First and last name are joined by one space, e.g. "A" and "B" give "A B"; only a null
        // user gives an empty string here.
        return mUser==null?"":String.format("%s %s",mUser.getFirstName(),mUser.getLastName());
    }

    public String getProfileImage() {
        return mUser==null?"":(TextUtils.isEmpty(mUser.getImage())?"":mUser.getImage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_profile;
    }
}
