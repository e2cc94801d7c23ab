/*
 * Lets the user pick up to a given number of images from device albums and returns their paths, or
 * a camera photo's path, to the caller. onCreate reads the limit and starts a worker thread that
 * loads all image buckets. That result is posted back to the main thread, which builds the grid
 * and album adapters and shows the first bucket. Album taps swap the grid's list through
 * updateImageList, and the grid adapter reports selection counts through selectListener. The
 * scroll callbacks reload visible thumbnails once a fling ends, and isActive is shared with the
 * worker so nothing is posted after onDestroy.
 */
package com.ll.llgame.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import app.lib.image.core.loader.ImageLoader
import app.common.StringUtils2
import com.xxlib.utils.log.Logger
import app.data.model.ImageBucket
import app.data.model.ImageItem
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewInputsystemImageGridBinding
import com.chad.library.adapter.base.status.LoadingPopup
import app.main.core.image.ImageBucketProvider
import app.main.core.view.adapter.AlbumAdapter
import app.main.core.view.adapter.ImageGridAdapter
import java.io.File

class PicChooseActivity : BaseActivity(), AbsListView.OnScrollListener {
  private lateinit var binding: ViewInputsystemImageGridBinding

  lateinit var context: Context
  val imageLoader = ImageLoader.getInstance()
  private var imageList: List<ImageItem>? = null
  private var imageGridAdapter: ImageGridAdapter? = null
  private var scrollState = 0
  /**
   * The scroll window has an inclusive first index and an exclusive last one. Both stay -1 until
   * the first onScroll, so onScrollStateChanged loads nothing before then.
   */
  private var firstVisibleItem = -1
  private var lastVisibleItem = -1
  /**
   * Read by the loader thread and written on the main thread, hence volatile. False means the
   * activity is gone and results must not be posted.
   */
  @Volatile
  private var isActive = false
  private var albumAdapter: AlbumAdapter? = null
  var loadingPopup: LoadingPopup? = null

  /**
   * Assigned only on the loader thread, so any read before that assignment throws an
   * uninitialized-property error.
   */
  private lateinit var mAlbumList: List<ImageBucket>
  var cameraPhotoFile: File? = null
  private var maxSelectCount = 0

  /**
   * Receives a selection count from the grid adapter and forwards it to updateSelectCount.
   */
  private val selectListener: ImageGridAdapter.ImageSelectListener =
    ImageGridAdapter.ImageSelectListener { count -> updateSelectCount(count) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ViewInputsystemImageGridBinding.inflate(layoutInflater)
    setContentView(binding.root)
    context = this
    if (intent.hasExtra("maxSelectCountExtraKey")) {
      maxSelectCount = intent.getIntExtra("maxSelectCountExtraKey", 0)
    }
    setupTitleBar()
    binding.text2.text =
      StringUtils2.format("0/%d", maxSelectCount)
    setupListeners()
    // Set before loadAlbums starts its worker, which checks this flag before posting results.
    isActive = true
    loadAlbums()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != RESULT_OK) {
      return
    }
    when (requestCode) {
      // For request 2 the file in cameraPhotoFile is returned as a single path, but only if it
      // exists; otherwise the picker stays open.
      2 -> if (cameraPhotoFile != null) {
        if (cameraPhotoFile!!.exists()) {
          val intent = Intent().apply {
            putExtra("photoPathExtraKey", cameraPhotoFile!!.absolutePath)
          }
          setResult(RESULT_OK, intent)
          finish()
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    imageGridAdapter?.let {
      it.release()
      imageGridAdapter = null
    }
    System.gc()
    // Clearing the flag stops a still-running album load from posting its UI setup to a destroyed
    // activity.
    isActive = false
  }

  override fun onScroll(
    view: AbsListView,
    firstVisibleItemIndex: Int,
    visibleItemCount: Int,
    totalItemCount: Int,
  ) {
    firstVisibleItem = firstVisibleItemIndex
    // The end is exclusive: with first index 4 and 6 visible items, positions 4 through 9 are
    // covered.
    lastVisibleItem = firstVisibleItemIndex + visibleItemCount
  }

  override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    // Fling updates are ignored, so images load only when the state is idle or touch scrolling,
    // using the range from the last onScroll.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
      return
    }
    // Load the images of the visible items once the list is no longer flinging
    if (firstVisibleItem >= 0 && lastVisibleItem >= firstVisibleItem) {
      for (i in firstVisibleItem until lastVisibleItem) {
        val imageView: ImageView
        val imageUrl: String
        try {
          // Each position is used as a view id to find its ImageView, which must carry its URL as
          // a String tag. Any lookup or cast failure skips that position.
          imageView =
            binding.picListView.findViewById<View>(i) as ImageView
          imageUrl = imageView.tag as String
        } catch (e: Exception) {
          continue
        }
        imageLoader.loadImage(imageUrl, imageView) {
          in_drawable_load_from_mem,
          iv_set_drawable,
          in_url_load_from_mem,
          ->
          applyLoadedDrawable(in_drawable_load_from_mem, iv_set_drawable, in_url_load_from_mem)
        }
      }
    }
  }

  fun onConfirmClick(view: View?) {
    imageGridAdapter?.let {
      // The keys of the adapter's selection map are what the caller receives as the path list.
      val selectedImageUrlMap: Map<String, ImageItem> = it.getSelectedMap()
      val intent = Intent().apply {
        putStringArrayListExtra(
          "photoPathListExtraKey",
          ArrayList<String>(selectedImageUrlMap.keys),
        )
      }
      setResult(RESULT_OK, intent)
    }
    // Without an adapter no result is set, so the caller sees the default RESULT_CANCELED.
    finish()
  }

  fun onAlbumToggleClick(view: View?) {
    toggleAlbumPanel()
  }

  fun onPanelMaskClick(view: View?) {
    toggleAlbumPanel()
  }

  fun onBackClick(view: View?) {
    setResult(RESULT_CANCELED)
    finish()
  }

  fun applyLoadedDrawable(
    drawable: Drawable?,
    imageView: ImageView,
    url: String?,
  ) {
    // A null drawable leaves whatever the view already shows.
    if (drawable != null) {
      imageView.setImageDrawable(drawable)
    }
  }

  private fun setupListeners() {
    binding.picListView.setOnScrollListener(object : AbsListView.OnScrollListener {
      override fun onScrollStateChanged(view: AbsListView, newScrollState: Int) {
        scrollState = when (newScrollState) {
          AbsListView.OnScrollListener.SCROLL_STATE_FLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
          else -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
        }
      }

      override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int,
      ) {
      }
    })
    binding.list1.setOnItemClickListener { parent, view, position, id ->
      onAlbumItemClick(
        parent, view, position, id
      )
    }
    binding.frame2.setOnClickListener { view -> onAlbumToggleClick(view) }
    // From here on the activity's own onScroll and onScrollStateChanged receive the list's scroll
    // events.
    binding.picListView.setOnScrollListener(this)
    // Album taps are routed here, so selecting an album also shows its name in text1.
    binding.list1.setOnItemClickListener { parent, view, position, id ->
      onAlbumItemClickWithTitle(
        parent, view, position, id
      )
    }
    binding.frame3.setOnClickListener { view -> onPanelMaskClick(view) }
  }

  private fun onAlbumItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long,
  ) {
    if (mAlbumList[position].isSelected) {
      return
    }
    for (album in mAlbumList) {
      album.isSelected = false
    }
    mAlbumList[position].isSelected = true
    updateImageList(mAlbumList[position].imageList)
    albumAdapter!!.notifyDataSetChanged()
    toggleAlbumPanel()
  }

  private fun onAlbumItemClickWithTitle(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long,
  ) {
    // Tapping the album that is already selected does nothing. Otherwise every flag is cleared and
    // then one is set, so exactly one album stays selected.
    if (mAlbumList[position].isSelected) {
      return
    }
    for (album in mAlbumList) {
      album.isSelected = false
    }
    mAlbumList[position].isSelected = true
    binding.text1.text = mAlbumList[position].name
    updateImageList(mAlbumList[position].imageList)
    albumAdapter!!.notifyDataSetChanged()
    toggleAlbumPanel()
  }

  private fun loadAlbums() {
    loadingPopup = LoadingPopup().apply {
      attach(binding.root, R.id.relative_layout)
      setStatus(1)
    }
    object : Thread() {
      override fun run() {
        // The buckets are queried on this worker thread, and the first one is flagged so it starts
        // as the selected album.
        mAlbumList =
          ImageBucketProvider.getInstance(applicationContext).getAllImageBuckets(true)
        mAlbumList[0].isSelected = true
        if (!isActive) {
          return
        }
        // Views and adapters may be touched only on the main thread, so the setup is posted to its
        // looper.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
          // Created with the still-null imageList, which updateImageList fills from the first
          // album right after. updateImageList must not run before this line, because it
          // dereferences imageGridAdapter with !!.
          imageGridAdapter =
            ImageGridAdapter(context, imageList, maxSelectCount, selectListener)
          binding.picListView.adapter = imageGridAdapter
          updateImageList(mAlbumList[0].imageList)
          albumAdapter =
            AlbumAdapter(this@PicChooseActivity, mAlbumList)
          binding.list1.adapter = albumAdapter
          loadingPopup!!.hideStatus()
          Logger.log("PicChooseActivity", "~~~mAlbumList ~~" + mAlbumList.size)
        }
      }
    }.start()
  }

  private fun updateImageList(imageList: List<ImageItem>?) {
    this.imageList = imageList
    imageGridAdapter!!.setImageList(this.imageList)
    imageGridAdapter!!.notifyDataSetChanged()
  }

  private fun updateSelectCount(selectCount: Int) {
    // With 2 selected and a limit of 9 this shows (2/9). Confirm is enabled only while at least
    // one image is selected.
    binding.text2.text =
      StringUtils2.format("(%d/%d)", selectCount, maxSelectCount)
    binding.titleBar.setRightTextEnable(selectCount > 0)
  }

  private fun toggleAlbumPanel() {
    // frame3 is the album panel with its mask. Hiding clears the mask colour first and sets GONE
    // only when the fade-out ends.
    if (binding.frame3.visibility == View.VISIBLE) {
      binding.frame3.setBackgroundResource(android.R.color.transparent)
      val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
      animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          binding.frame3.visibility = View.GONE
        }
      })
      binding.frame3.startAnimation(animation)
    } else {
      // Showing makes the panel visible as the fade-in starts, then adds the mask colour and takes
      // focus once it ends.
      val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
      animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
          binding.frame3.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          binding.frame3.setBackgroundResource(R.color.panel_mask)
          binding.frame3.isFocusable = true
          binding.frame3.requestFocus()
        }
      })
      binding.frame3.startAnimation(animation)
    }
  }

  private fun setupTitleBar() {
    binding.titleBar.run {
      setTitle(R.string.pic_select_title)
      setLeftImgOnClickListener { view -> onBackClick(view) }
      showRightText()
      setRightText(R.string.pic_select_ok) { view -> onConfirmClick(view) }
      // Confirm starts disabled until updateSelectCount reports a selection.
      setRightTextEnable(false)
    }
  }

  override fun onBackPressed() {
    // Back closes an open album panel before it can leave the picker.
    if (binding.frame3.visibility == View.VISIBLE) {
      toggleAlbumPanel()
    } else {
      super.onBackPressed()
    }
  }
}
