/*
 * Runs a search screen with three stacked lists: hot words in secondRecyclerView, fuzzy
 * suggestions in firstRecyclerView and results in thirdRecyclerView. A FeedCallbackImpl presenter
 * is attached in onCreate and pushes data back through the FeedListView methods. appendItems feeds
 * hot words, replaceItems feeds suggestions and addItems feeds results. Each adapter's request
 * listener saves its ListCallback, and those saved callbacks are what the push methods hand items
 * to. A push that arrives before an adapter has asked for data therefore has no callback to go to.
 * The search button, the result state view and KeywordEvent all run the one search-button handler
 * set in initSearchHint.
 */
package com.ll.llgame.module.search.view.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.llgame.R
import com.ll.llgame.databinding.SearchMainActivityBinding
import com.ll.llgame.module.common.view.widget.CommonGameListDecoration
import com.ll.llgame.module.search.adapter.SearchFuzzyAdapter
import com.ll.llgame.module.search.adapter.SearchHotWordAdapter
import com.ll.llgame.module.search.adapter.SearchResultListAdapter
import com.ll.llgame.module.search.contact.SearchResultBaseAdapter
import com.ll.llgame.view.activity.BaseActivity
import app.data.model.page.PageLifecycleCallback
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.LoadingPopup as ListStateHolder
import app.analytics.Analytics
import app.ad.config.InitManager
import app.feed.list.FeedCallback
import app.feed.list.FeedCallbackImpl
import app.feed.list.FeedListView
import app.search.event.KeywordEvent
import app.common.ScreenUtils
import app.common.ToastUtil
import app.util.common.keyboard.ActivityHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMainActivity : BaseActivity(), FeedListView, View.OnClickListener {
    /**
     * Created and attached in initPresenter, the last step of onCreate, and detached in onDestroy.
     */
    private lateinit var mPresenter: FeedCallback
    private lateinit var binding: SearchMainActivityBinding

    private var hotWordAdapter: SearchHotWordAdapter? = null
    private var searchResultAdapter: SearchResultBaseAdapter? = null

    /**
     * Each one is captured from the matching adapter's request-data listener and stays null until
     * that adapter asks for data. The FeedListView methods below deliver items through them.
     */
    private var hotWordListCallback: ListCallback<*>? = null
    private var fuzzyListCallback: ListCallback<*>? = null
    private var resultListCallback: ListCallback<*>? = null

    //recyclerview的state helper
    private var hotWordStateHolder: ListStateHolder? = null
    private var fuzzyStateHolder: ListStateHolder? = null
    private var resultStateHolder: ListStateHolder? = null

    /**
     * Holds the last trimmed query set by the search handler. The result adapter's listener reads
     * it on every page request.
     */
    private var searchKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        // initRecyclerViews creates the state holders before initAdapters passes them to
        // setEmptyView; swapping these calls would hand null empty views to the adapters.
        // initPresenter runs last, after every adapter listener is in place.
        initRecyclerViews()
        initAdapters()
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onAttach in initPresenter and the EventBus register in onCreate.
        mPresenter.onDetach()
        EventBus.getDefault().unregister(this)
    }

    //点击按钮事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchKeyOnClickEvent(event: KeywordEvent?) {
        // The event is handled on the main thread. It fills the search box and fires the search
        // button, so it runs the same handler as a manual tap, including the empty and blank
        // checks.
        event ?: return
        binding.topView.setSearchWord(event.keyword)
        binding.topView.clickSearchButton()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *>? {
        // The hot-word adapter is the one exposed through FeedListView, not the fuzzy or result
        // adapter.
        return hotWordAdapter
    }

    override fun getCallback(): PageLifecycleCallback {
        return this
    }

    override fun replaceItems(items: List<ListItemBase?>?) {
        // A null or empty list clears the suggestion adapter and hides its list. Otherwise the
        // list is shown and the items go to the fuzzy adapter's saved callback.
        if (items.isNullOrEmpty()) {
            (binding.firstRecyclerView.adapter as SearchFuzzyAdapter).clearData()
            binding.firstRecyclerView.visibility = View.GONE
            return
        }
        binding.firstRecyclerView.visibility = View.VISIBLE
        fuzzyListCallback?.onSuccess(items)
    }

    override fun appendItems(items: List<ListItemBase?>?) {
        // A null list sets the hot-word state to 3. An empty list goes through refresh and sets it
        // to 6. Only a non-empty list reaches the hot-word callback.
        items ?: run {
            hotWordStateHolder?.setStatus(3)
            return
        }
        if (items.isNullOrEmpty()) {
            refresh()
            return
        }
        hotWordListCallback?.onSuccess(items)
    }

    override fun addItems(items: List<ListItemBase?>?) {
        // Any result push switches the screen to the result list, hiding hot words and
        // suggestions, before the items are checked.
        binding.run {
            secondRecyclerView.visibility = View.GONE
            firstRecyclerView.visibility = View.GONE
            thirdRecyclerView.visibility = View.VISIBLE
        }
        // A null list sets the result state to 3 and reports failure to the result callback.
        items ?: run {
            resultStateHolder?.setStatus(3)
            resultListCallback!!.onFail()
            return
        }
        resultListCallback?.onSuccess(items)
    }

    override fun refresh() {
        hotWordStateHolder?.setStatus(6)
    }

    override fun onClick(v: View) {

    }

    private fun initSearchHint() {
        // The hint is the default key's desc when that is non-empty, else its key. With no default
        // key, the search_hint_null string is used.
        val defaultKey = InitManager.sSearchDefaultKey
        defaultKey?.let {
            if (!TextUtils.isEmpty(it.desc)) {
                binding.topView.setHintWord(it.desc)
            } else {
                binding.topView.setHintWord(it.key)
            }
        } ?: run {
            binding.topView.setHintWord(getString(R.string.search_hint_null))
        }
        binding.topView.setSearchBtnOnClickListener {
            // An empty box falls back to the default key's key. An input of "  abc " searches
            // "abc" after trimming.
            var searchWord = binding.topView.inputEditText!!.text.toString()
            if (TextUtils.isEmpty(searchWord)) {
                val defaultKey = InitManager.sSearchDefaultKey
                defaultKey?.let {
                    searchWord = it.key
                }
            }
            // Blank covers whitespace-only input and a missing or blank default key. In that case
            // only the toast is shown and nothing else changes.
            if (searchWord.isNullOrBlank()) {
                ToastUtil.showToast(R.string.search_hint_null)
                return@setSearchBtnOnClickListener
            }
            binding.run {
                secondRecyclerView.visibility = View.GONE
                if (firstRecyclerView.visibility == View.VISIBLE) {
                    firstRecyclerView.visibility = View.GONE
                }
            }

            // The result state is set to 1 before the request goes out.
            resultStateHolder?.setStatus(1)
            binding.topView.setSearchWord(searchWord.trim())

            // This is stored before the presenter call because the result adapter's W0 callback
            // passes searchKeyword to loadResultPage.
            searchKeyword = searchWord.trim()
            // The first search attaches the result adapter to thirdRecyclerView. Later searches
            // keep that adapter and clear and refresh it, so results of the previous query are
            // removed.
            if (binding.thirdRecyclerView.adapter == null) {
                binding.thirdRecyclerView.adapter = searchResultAdapter
            } else {
                searchResultAdapter!!.clearData()
                searchResultAdapter!!.refresh()
            }
            // The presenter also gets the trimmed word, and the result list is filled by addItems.
            mPresenter.onSearch(searchWord.trim())
            ActivityHelper.hideSoftInput(this@SearchMainActivity)

            Analytics.getInstance().getReporter().report(1214)

        }
    }

    private fun initAdapters() {
        hotWordAdapter = SearchHotWordAdapter()
        hotWordAdapter!!.setEmptyView(hotWordStateHolder)
        hotWordAdapter!!.setEnableRefresh(false)
        hotWordAdapter!!.setEnableLoadMore(false)
        // This listener only stores the callback; hot words themselves arrive through appendItems.
        hotWordAdapter!!.setRequestDataListener { start, count, listCallback ->
            hotWordListCallback = listCallback
        }
        binding.secondRecyclerView.adapter = hotWordAdapter

        val fuzzyAdapter = SearchFuzzyAdapter()
        fuzzyAdapter.setEmptyView(fuzzyStateHolder)
        fuzzyAdapter.setEnableRefresh(false)
        fuzzyAdapter.setEnableLoadMore(false)
        fuzzyAdapter.setRequestDataListener { start, count, listCallback ->
            fuzzyListCallback = listCallback
        }
        binding.firstRecyclerView.adapter = fuzzyAdapter

        // Adds 10dp below the last hot word only.
        binding.secondRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val index = parent.getChildAdapterPosition(view)
                if (index == hotWordAdapter!!.itemCount - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(
                        this@SearchMainActivity,
                        10f
                    )
                }
            }
        })
        binding.firstRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The backgrounds join the rows into one rounded box. A single item gets the fully
                // rounded shape and no bottom space. With three items, position 0 gets the
                // top-rounded shape, 1 plain white, and 2 the bottom-rounded shape plus 20dp of
                // bottom space.
                val lastPosition = fuzzyAdapter.itemCount - 1
                val index = parent.getChildAdapterPosition(view)
                if (index == 0) {
                    if (lastPosition == 0) {
                        view.setBackgroundResource(R.drawable.search_round_plane_box_bg)
                    } else {
                        view.setBackgroundResource(R.drawable.search_round_top_plane_box_bg)
                    }
                } else if (index == lastPosition) {
                    view.setBackgroundResource(R.drawable.search_round_bottom_plane_box_bg)
                    outRect.bottom = ScreenUtils.dipToPxInt(
                        this@SearchMainActivity,
                        20f
                    )
                } else {
                    view.setBackgroundColor(Color.WHITE)
                }
            }
        })

        searchResultAdapter = SearchResultListAdapter().apply {
            setEmptyView(resultStateHolder)
            // Unlike the other two listeners, this one also asks the presenter for the page
            // starting at start for the stored searchKeyword.
            setRequestDataListener { start, count, listCallback ->
                resultListCallback = listCallback
                mPresenter.loadResultPage(start, searchKeyword)
            }
        }

        // This runs alongside the CommonGameListDecoration added in initRecyclerViews.
        // RecyclerView adds up the offsets of all decorations, so the last result gets this 10dp
        // on top of whatever that decoration sets.
        binding.thirdRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val lastPosition = searchResultAdapter!!.itemCount - 1
                val index = parent.getChildAdapterPosition(view)
                if (index == lastPosition) {
                    outRect.bottom = ScreenUtils.dipToPxInt(
                        this@SearchMainActivity,
                        10f
                    )
                }
            }
        })
    }

    private fun initPresenter() {
        mPresenter = FeedCallbackImpl()
        mPresenter.onAttach(this)
        // The presenter is attached first, so it already holds this view when loadFirstPage runs.
        mPresenter.loadFirstPage()
    }

    private fun initStateHolders() {
        hotWordStateHolder = ListStateHolder()
        hotWordStateHolder!!.setContext(this)
        // Tapping the hot-word state view repeats the initial loadFirstPage load.
        hotWordStateHolder!!.setOnStatusClickListener {
            mPresenter.loadFirstPage()
        }

        fuzzyStateHolder = ListStateHolder()
        fuzzyStateHolder!!.setContext(this)

        resultStateHolder = ListStateHolder()
        resultStateHolder!!.setContext(this)
        // The result state view shows f_search_no_result as its empty text. Tapping it re-runs the
        // search button handler with whatever is in the box.
        resultStateHolder!!.setEmptyTextRes(R.string.f_search_no_result)
        resultStateHolder!!.setOnStatusClickListener {
            binding.topView.clickSearchButton()
        }

    }

    private fun initRecyclerViews() {
        // The hint and the button handler are set up first, then the state holders and layout
        // managers. CommonGameListDecoration is added here, before initAdapters adds the result
        // list's own decoration.
        initSearchHint()
        initStateHolders()
        binding.secondRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.firstRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.thirdRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.thirdRecyclerView.addItemDecoration(CommonGameListDecoration())
    }
}
