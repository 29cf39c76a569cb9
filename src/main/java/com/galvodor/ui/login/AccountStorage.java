/*
 * Persists an account token as thirteen entries in a private preferences file, reads them back
 * into a fresh token, and removes them again. All three methods use the same key names, so a key
 * added to one must be added to the other two, or it will be written but never read, or never
 * cleared.
 */
package com.galvodor.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountStorage {
    private static final String PREF_NAME = "account_pref";

    public static void save(Context context, AccountToken token){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("uid", token.getUid());
        editor.putString("username", token.getUsername());
        editor.putString("nickname", token.getNickname());
        editor.putString("mobile", token.getMobile());
        editor.putString("avatar", token.getAvatar());
        editor.putString("sex", token.getSex());
        editor.putString("birthday", token.getBirthday());
        editor.putString("province", token.getProvince());
        editor.putString("city", token.getCity());
        editor.putString("country", token.getCountry());
        editor.putString("type", token.getType());
        editor.putString("sign", token.getSign());
        editor.putString("auth_token", token.getAuthToken());
        // commit writes synchronously, so a load straight after a save sees the new values.
        editor.commit();
    }

    /**
     * Never returns null: with nothing stored, the token has uid 0 and every string empty. That is
     * why AccountManager.isLoggedIn also requires a uid above 0.
     */
    public static AccountToken load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        AccountToken token =new AccountToken();
        token.setUid(sp.getInt("uid", 0));
        token.setUsername(sp.getString("username",""));
        token.setNickname(sp.getString("nickname",""));
        token.setMobile(sp.getString("mobile",""));
        token.setAvatar(sp.getString("avatar",""));
        token.setSex(sp.getString("sex",""));
        token.setBirthday(sp.getString("birthday",""));
        token.setProvince(sp.getString("province",""));
        token.setCity(sp.getString("city",""));
        token.setCountry(sp.getString("country",""));
        token.setType(sp.getString("type",""));
        token.setSign(sp.getString("sign",""));
        token.setAuthToken(sp.getString("auth_token",""));
        return token;
    }

    public static void clear(Context context){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("uid");
        editor.remove("username");
        editor.remove("nickname");
        editor.remove("mobile");
        editor.remove("avatar");
        editor.remove("sex");
        editor.remove("birthday");
        editor.remove("province");
        editor.remove("city");
        editor.remove("country");
        editor.remove("type");
        editor.remove("sign");
        editor.remove("auth_token");
        // After clearing, load falls back to those defaults again.
        editor.commit();
    }
}
