package app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import app.userinfo.model.UserInfo;
import app.userinfo.path.PersonalPaths;

import com.dralatro.personalsetting.PersonalProvider;
import com.dralatro.personalsetting.PersonalSettingApp;
import com.dralatro.personalsetting.ProfileFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoReaderTest {

    private static UserInfo load() {
        return UserInfoReader.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo();
    }

    @Test
    public void readsUserAndSchoolFromTheProviderFromVersion300() throws Exception {
        PersonalSettingApp.install(300);
        assertNull(load());
        PersonalSettingApp.signIn(1001, "xiaoming", "tok", 3);
        UserInfo user = load();
        assertEquals(1001, user.uid);
        assertEquals("xiaoming", user.userName);
        assertEquals("tok", user.accessToken);
        assertEquals(3, user.grade);
        assertEquals("实验小学", user.schoolName);
    }

    @Test
    public void readsTheEncryptedProfileFileBelowVersion300() throws Exception {
        PersonalSettingApp.install(299);
        assertNull(load());
        ProfileFiles.save(PersonalPaths.profileDir, "uid=7\nusername=xiaoming\nrealname=张小明\ngrade=515\n"
                + "schoolStr=实验小学\nschool=3\nprovStr=广东\ncityStr=深圳\nprovince=44\ncity=4403\n");
        ContentValues token = new ContentValues();
        token.put("_id", 1);
        token.put("_accessToken", "file-token");
        RuntimeEnvironment.getApplication().getContentResolver().insert(PersonalProvider.uri("PersonalProvider"), token);
        UserInfo user = load();
        assertEquals(7, user.uid);
        assertEquals("张小明", user.realName);
        assertEquals("三年级", user.gradeStr);
        assertEquals("实验小学", user.schoolName);
        assertEquals(4403, user.cityId);
        assertEquals("file-token", user.accessToken);
    }

    @Test
    public void gradeCodesMapToIndexes() {
        UserInfoReader reader = UserInfoReader.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, reader.toGradeIndex(513));
        assertEquals(8, reader.toGradeIndex(521));
        assertEquals(9, reader.toGradeIndex(769));
        assertEquals(11, reader.toGradeIndex(771));
    }
}
