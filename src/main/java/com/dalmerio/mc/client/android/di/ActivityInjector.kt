/*
 * Creates the app's Dagger component, injects the application, and registers lifecycle callbacks.
 * After that, each created Activity marked with HasActivityInjector is injected, and marked
 * fragments of a FragmentActivity are injected before their onCreate. Only activities created
 * after install has registered the callbacks are seen, so install has to run once from the
 * application before activities start.
 */
package com.dalmerio.mc.client.android.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalmerio.mc.client.android.McAndroidApplication
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

object ActivityInjector {

    private fun injectIfNeeded(activity: Activity) {
        if (activity is HasActivityInjector) {
            AndroidInjection
                .inject(activity)
        }
        if (activity is FragmentActivity) {
            // The true flag also covers child fragments nested inside this activity's fragments.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(FragmentInjectionCallback(), true)
        }
    }

    /**
     * Injects member of McAndroidApplication.
     *
     * @return an instance of application component that can be used to inject member of application.
     */
    @JvmStatic
    fun install(mcAndroidApplication: McAndroidApplication): AppComponent {
        val component = AppComponentImpl.builder()
            .setApplication(mcAndroidApplication)
            .build()
        // The application's @Inject fields are filled here, so they are set by the time install
        // returns.
        component.inject(mcAndroidApplication)
        mcAndroidApplication.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityDestroyed(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                    injectIfNeeded(activity)
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }
            }
        )
        return component
    }

    /** Invoked when dependency injection is needed for fragments of Activity  */
    class FragmentInjectionCallback : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?
        ) {
            // Only marked fragments are injected; onFragmentPreCreated runs before the fragment's
            // onCreate, so injected fields are usable there.
            if (f is HasActivityInjector) {
                AndroidSupportInjection.inject(f)
            }
        }
    }
}
