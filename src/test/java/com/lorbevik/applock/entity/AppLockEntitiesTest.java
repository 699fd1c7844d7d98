/*
 * Checks under Robolectric that the app-lock entity classes convert, copy, load icons, parse Gson
 * config and reference string resources. All checks run in one test against the application
 * context.
 */
package com.lorbevik.applock.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.lorbevik.applock.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mbat.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AppLockEntitiesTest {

    @Test
    public void entitiesDoTheirJobs() {
        Context context = RuntimeEnvironment.getApplication();
        AppInfo app = new AppInfo();
        app.setPkgName("com.example.sys");
        app.setAppLabel("Sys");
        app.setSystem(true);
        app.setMsgLock(true);
        // Converting a system app yields type SYSTEM and starts both the app lock and the message
        // lock as UNLOCKED, even with msgLock set on the AppInfo.
        AppDbEntity entity = AppDbEntity.appInfo2AppEntity(app);
        assertEquals(AppConstants.AppType.SYSTEM, entity.getType());
        assertEquals(Constant.LockStatus.UNLOCKED, entity.getStatus());
        assertEquals(Constant.LockStatus.UNLOCKED, entity.getMsgLockStatus());
        assertEquals("com.example.sys", entity.getPkg());

        // The copy keeps the system and message-lock flags and the label.
        AppInfo copy = AppInfo.cloneAppinfo(app);
        assertTrue(copy.isSystem() && copy.isMsgLock());
        assertEquals("Sys", copy.getAppLabel());

        Drawable icon = new ColorDrawable(0xff00ff00);
        app.setAppIcon(icon);
        // The test expects an icon set on the original after cloning to come back from the copy as
        // the same object.
        assertSame(icon, copy.getAppIcon(context));
        AppInfo self = new AppInfo();
        self.setPkgName(context.getPackageName());
        // With no icon set, the icon is loaded for the package through the context. The second
        // call returns the same object, so the loaded icon is kept.
        Drawable loaded = self.getAppIcon(context);
        assertNotNull(loaded);
        assertSame(loaded, self.getAppIcon(context));

        // The JSON mixes the snake-case key msg_locker with the camel-case keys adConfig and
        // nativeAd; with these fields present, isValid holds.
        LockerConfigBean config = new Gson().fromJson("{\"version\":7,\"msg_locker\":{\"a\":1},"
                + "\"adConfig\":{\"nativeAd\":{\"isAvailable\":true}}}", LockerConfigBean.class);
        assertEquals(7, config.getVersion());
        assertTrue(config.isValid());
        // Gson yields Integer for the 1 only when the map's declared value type is Integer. A raw
        // Object value would parse as Double and fail this check.
        assertEquals(Integer.valueOf(1), config.getMsgLocker().get("a"));
        assertTrue(config.getAdConfigBean().nativeAd.isAvailable());

        // Both constants are string resource ids that must resolve to non-empty text.
        assertFalse(context.getString(SettingGroupInfo.GroupContent.PASS_CODE).isEmpty());
        assertFalse(context.getString(SettingItemInfo.ItemContent.INVISIABLE).isEmpty());
    }
}
