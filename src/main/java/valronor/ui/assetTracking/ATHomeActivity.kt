/*
 * Shows an asset tracking screen with two tabs, "Tags" and "Maps", over a ViewPager. start packs
 * an app id and a map id into the Intent. onCreate binds the layout, then builds the pager adapter
 * and tab headers from those extras. Each tab header is a custom bound view whose selected look
 * follows the TabLayout listener. A tag tap from the adapter jumps to the Maps tab. Back returns
 * to Tags before it closes the screen.
 */
package valronor.ui.assetTracking

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View

import com.torrito.libmeridian.base.open.GlobalTools
import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingPageBinding
import com.cyrozo.ixrodex.databinding.MeridianAssetTrackingTabBinding

class ATHomeActivity : BaseActivity() {
    companion object {
        /**
         * These are used only as Intent extra names inside this class.
         */
        private var MAP_ID: String = "MAP_ID"
        private var APP_ID: String = "APP_ID"

        fun start(context: Context, appId: String, mapId: String) {
            val intent = Intent(context, ATHomeActivity::class.java)
            intent.putExtra(APP_ID, appId)
            intent.putExtra(MAP_ID, mapId)
            context.startActivity(intent)
        }

    }

    private lateinit var mBind: MeridianAssetTrackingPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.meridian_asset_tracking_page)
        setupViewPageAndTabs()

    }


    private fun setupViewPageAndTabs() {
        val mapId = intent.getStringExtra(MAP_ID)
        // Without a map id the screen shows a toast and closes before any adapter or tab is
        // created.
        if (mapId == null) {
            toast("Oop! Have a error map!")
            finish()
            return
        }

        // When the app id extra is missing, the id of GlobalTools.APP_KEY is used instead.
        val appId = intent.getStringExtra(APP_ID) ?: GlobalTools.APP_KEY.id
        val tabs = mBind.tabLayout
        val adapter = ATHomePagesAdapter(mapId, appId, supportFragmentManager)
        mBind.viewPager.setCanScroll(false)
        // Keeps up to three pages on each side alive, so switching tabs does not rebuild them.
        mBind.viewPager.offscreenPageLimit = 3
        mBind.viewPager.adapter = adapter

        // The tabs are created from the adapter here, so the getTabAt calls must come after this
        // line. A missing position gives null and is skipped.
        tabs.setupWithViewPager(mBind.viewPager)

        val ctx = this

        tabs.getTabAt(0)?.customView = with(LayoutInflater.from(ctx)) {
            MeridianAssetTrackingTabBinding.inflate(this, mBind.tabLayout, false)
        }.apply {
            icon.setImageResource(R.drawable.asset_tracking_tags)
            name.text = "Tags"
            // The first tab is marked by hand because the listener is added later and does not
            // fire for the first selection.
            setIsSelected(true)
        }.run { root }

        tabs.getTabAt(1)?.customView = with(LayoutInflater.from(ctx)) {
            MeridianAssetTrackingTabBinding.inflate(this, mBind.tabLayout, false)
        }.apply {
            icon.setImageResource(R.drawable.asset_tracking_map)
            name.text = "Maps"
        }.run { root }


        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (DataBindingUtil.findBinding<MeridianAssetTrackingTabBinding>(tab.customView!!)
                    ?: DataBindingUtil.bind<MeridianAssetTrackingTabBinding>(tab.customView!!))
                    ?.setIsSelected(false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (DataBindingUtil.findBinding<MeridianAssetTrackingTabBinding>(tab.customView!!)
                    ?: DataBindingUtil.bind<MeridianAssetTrackingTabBinding>(tab.customView!!))
                    ?.setIsSelected(true)
            }
        })

        // A tap on tags switches to the Maps tab at index 1.
        adapter.setOnTappingTags { selectedTab(1) }

        mBind.titleBar.findViewByTag<View>("BACK_BUTTON_TAG")?.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressedSupport() {
        // From any other tab, back first returns to Tags. Only when Tags is already selected does
        // the default back run.
        if (selectedTab(0)) return
        super.onBackPressedSupport()
    }

    private fun selectedTab(position: Int): Boolean {
        // Returns true only when it changed the selection. An already selected tab gives false,
        // and so does a missing one, since null == false is false.
        if (mBind.tabLayout.getTabAt(position)?.isSelected == false) {
            mBind.tabLayout.getTabAt(position)?.select()
            return true
        }

        return false

    }

}
