/*
 * Contract a main-screen presenter fulfils: Activity lifecycle and result callbacks, intent
 * handling and exit, plus navigation and gift-ad display from the two extended interfaces.
 */
package mbat;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.anti.security.Iface.INavigation;
import com.anti.security.Iface.IShowGiftAd;

public interface MainView extends INavigation, IShowGiftAd {
    void onResume();


    void onActivityResult(int requestCode, int resultCode, Intent data);


    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onCreate(Intent intent);

    void onPause();

    void handleIntent(Intent intent);

    void onExit();
}
