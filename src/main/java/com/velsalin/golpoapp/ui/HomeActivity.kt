/*
 * Hosts the main screen: a toolbar with a drawer toggle, a bottom navigation bar and a side
 * drawer, all routed through one onNavigationItemSelected handler that swaps fragments into the
 * container or starts share, rate and about actions. On creation it shows categories, loads a
 * banner ad and observes the lists from loadStories and loadCategories, whose observers copy each
 * emitted list into static fields on GolpoApp. The latest tab fetches stories over Retrofit and
 * stores them in GolpoApp.categoryStories before showing the story fragment, so that fragment
 * reads data the callback placed there. Back presses close the drawer first, then need a second
 * press within two seconds to exit.
 */
package com.velsalin.golpoapp.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.velsalin.golpoapp.AppResources
import com.velsalin.golpoapp.GolpoApp
import com.velsalin.golpoapp.R
import com.velsalin.golpoapp.api.ApiService
import com.velsalin.golpoapp.api.RetrofitClient
import com.velsalin.golpoapp.util.loadCategories
import com.velsalin.golpoapp.util.loadStories
import com.velsalin.golpoapp.model.Category
import com.velsalin.golpoapp.model.Story
import com.velsalin.golpoapp.model.StoryResult
import dialogs.library.ui.alert.StyledDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity :AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by a back press with an empty back stack and cleared 2000 ms later by a posted callback;
     * while it is true the next back press exits.
     */
    private var exitPending: Boolean = false
    val tag = "HomeActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The toolbar must be the action bar before the drawer toggle is built on the same toolbar
        // view.
        setSupportActionBar(findViewById(AppResources.ViewIds.toolbar))
        val drawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout),
            findViewById<Toolbar>(AppResources.ViewIds.toolbar),
            R.string.navigation_drawer_open,R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).addDrawerListener(drawerToggle)
        // Aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState()
        // Runs on every creation, including recreation, so any fragment restored into the
        // container is replaced by a fresh categories fragment.
        showCategories()

        // Both menus share this activity as listener, so ids from the bottom bar and the drawer go
        // through the same when block.
        findViewById<BottomNavigationView>(AppResources.ViewIds.bottom_nav).setOnNavigationItemSelectedListener(this)
        findViewById<NavigationView>(AppResources.ViewIds.nav_view).setNavigationItemSelectedListener(this)

        //init banner Ad
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(AppResources.ViewIds.adView).loadAd(adRequest)

        //observe stories and categories
        loadStories().observe(this, StoryObserver)
        // The observers are nested singleton objects, which hold no activity reference; the lists
        // they write into GolpoApp stay there after this activity is destroyed.
        loadCategories().observe(this, CategoryObserver)

    }
    override fun onBackPressed() {
        // With the drawer open, a back press only closes it.
        if (findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            val fragmentManager = supportFragmentManager

            // Fragments on the back stack let the default handling pop one; otherwise the activity
            // finishes only if a back press came within the last two seconds.
            if (fragmentManager.backStackEntryCount > 0 || exitPending) {
                super.onBackPressed()
            } else {
                exitPending = true
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
                // Example: a press at 0 s shows the toast, a press at 1.5 s exits, but a press at
                // 2.5 s finds the flag cleared and shows the toast again.
                Handler().postDelayed({exitPending = false}, 2000)
            }

        }

    }

    /**
     * Ids matching no branch do nothing but still close the drawer and return true, which marks
     * the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_category -> showCategories()
            R.id.bottom_nav_latest -> showLatest()

            R.id.bottom_nav_favorite -> showFavorites()

            R.id.side_nav_share -> {
                //share app
                val playStoreLink = "https://play.google.com/store/apps/details?id=$packageName"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreLink)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
            R.id.side_nav_rate ->{
                //rate app
                try {
                    // The market scheme opens a store app; when no activity handles it,
                    // ActivityNotFoundException sends the user to the web listing instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                }catch (exception: ActivityNotFoundException){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }

            }
            R.id.side_nav_about -> showAbout()
        }
       // Runs after every branch, so bottom bar selections also issue a close request.
       findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * replace discards the current fragment, and with no addToBackStack, back does not return to
     * the previous tab.
     */
    private fun showCategories(){
        //Create and Show Category Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CategoriesFragment.newInstance())
            .commit()
    }

    /**
     * A non-cancelable progress dialog blocks the screen until either Retrofit callback dismisses
     * it.
     */
    private fun showLatest(){

        //show a custom progress dialog
        val progressDialog: AlertDialog = AlertDialog.Builder(this)
            .setView(R.layout.progressbar).create()
        progressDialog.setCancelable(false)
        progressDialog.show()

        // enqueue runs the request off the main thread; Retrofit on Android delivers the callbacks
        // on the main thread, where the fragment transactions below run.
        RetrofitClient.getRetrofit().create(ApiService::class.java)
            .getLatestStories(getString(R.string.base_url)+ "/api/v1/latest")
            .enqueue(object : Callback<StoryResult> {
                override fun onFailure(call: Call<StoryResult>, t: Throwable) {
                    //Handle request failure
                    Log.d(tag, t.message ?: t.toString())
                    progressDialog.dismiss()
                    // On failure the latest fragment still opens, reading whatever
                    // GolpoApp.categoryStories held from an earlier load.
                    supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, StoryFragment.newInstance(getString(R.string.latest)))
                        ?.commit()
                }

                override fun onResponse(call: Call<StoryResult>, response: Response<StoryResult>) {
                    progressDialog.dismiss()
                    //Handle request result from server
                    if (response.isSuccessful && response.body()?.error == null){
                        // Stored before the fragment is created so the new fragment finds the
                        // fresh list.
                        GolpoApp.categoryStories = response.body()?.result

                        //Show Latest Stories Fragment
                        supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.container, StoryFragment.newInstance(getString(R.string.latest)))
                            ?.commit()
                    }else{
                        // On a non-2xx code or an error object, the same fragment opens over the
                        // unchanged shared list.
                        supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.container, StoryFragment.newInstance(getString(R.string.latest)))
                            ?.commit()
                    }
                    Log.d(tag,response.code().toString())
                }
            })


    }
    /**
     * Favorites uses a different fragment class from the latest tab, and clears one back stack
     * entry first.
     */
    private fun showFavorites(){
        //show Saved articles
        val fragmentManager = supportFragmentManager
        // Pops only one entry: with three entries, two remain; the pop is queued before the
        // replace transaction.
        if (fragmentManager.backStackEntryCount > 0){
            supportFragmentManager.popBackStack()
        }

        fragmentManager?.beginTransaction()
            ?.replace(R.id.container, StoriesFragment.newInstance(getString(R.string.favorites)))
            ?.commit()
    }

    /**
     * Cancelable about dialog whose single OK button dismisses it through DismissListener.
     */
    private fun showAbout(){
        StyledDialog(this)
            .withType(0)
            .withCancelable(true)
            .withTitle(R.string.about)
            .withMessage(getString(R.string.about_text))
            .withPositiveButton(getString(R.string.ok), DismissListener)
            .show()
    }

    /**
     * Stateless singleton shared by every about dialog shown.
     */
    private object DismissListener : StyledDialog.OnClickListener {
        override fun onClick(dialog: StyledDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Copies each emission into a mutable list so GolpoApp can change favorites without touching
     * the emitted list; a null emission stores null.
     */
    private object StoryObserver: Observer<List<Story>>{
        override fun onChanged(stories: List<Story>?) {
            GolpoApp.stories = stories?.toMutableList()
        }
    }

    /**
     * Stores the emitted list as is, with no copy, unlike the story observer.
     */
    private object CategoryObserver: Observer<List<Category>>{
        override fun onChanged(categories: List<Category>?) {
            GolpoApp.categories = categories
        }
    }

}
