/*
 * Shows one image from the activity's shared view model in full screen, loaded with Glide, with
 * its time as the title. Swipes on the root view move the selected index back or forward with
 * wraparound, or go back on a downward swipe. Each move writes the new index to the view model,
 * redraws through updateUI and plays a slide animation. Because the index lives in the view model,
 * onResume reads it back and redraws from it.
 */
package vn.quavavel.dinhvi.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.OnSwipeTouchListener
import vn.quavavel.dinhvi.databinding.FragmentImageFullscreenBinding
import vn.quavavel.dinhvi.di.GlideApp
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class ImageFullScreenFragment : BaseFragment() {

	/**
	 * Assigned in onCreateView and used by every later callback, so none of them may run before
	 * the view is inflated.
	 */
	private lateinit var binding: FragmentImageFullscreenBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_image_fullscreen,
			container,
			false
		)
		// Swiping right shows the previous image and swiping left the next one, while an upward
		// swipe is only logged.
		binding.root.setOnTouchListener(object :
			OnSwipeTouchListener(requireActivity()) {
			override fun onSwipeRight() {
				previous()
			}

			override fun onSwipeLeft() {
				next()
			}

			override fun onSwipeBottom() {
				onDismissClick()
			}

			override fun onSwipeTop() {
				LogUtil.e("ImageFullScreenFragment > OnSwipeTouchListener > onSwipeTop")
			}
		})
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Scoped to the activity, so this is the instance the activity's other fragments get, and
		// that is how the selected list and index reach this screen.
		viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
		binding.model = viewModel
		binding.handler = this
		// Lets bound LiveData expressions in the layout update while this fragment is active.
		binding.lifecycleOwner = this
	}

	override fun onResume() {
		super.onResume()
		val orientation = resources.configuration.orientation
		if (orientation == 1) { //is portrait
			binding.root.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
		} else { //is landscape
			binding.root.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
		}
		// Runs on every resume, including after a rotation rebuilds the view, so the image shown
		// matches the stored index.
		updateUI()
	}

	fun onDismissClick() {
		requireActivity().onBackPressed()
	}

	private fun updateUI() {
		// Returns without loading anything when the list is missing or the index is out of range;
		// with 3 images, an index of 3 fails the size check.
		if (viewModel.imageData.value == null || viewModel.selectedImageIndex < 0 || viewModel.imageData.value!!.size <= viewModel.selectedImageIndex) {
			return
		}
		val image = viewModel.imageData.value!![viewModel.selectedImageIndex]!!
		GlideApp.with(requireActivity())
			.load(image.image_path)
			.placeholder(R.drawable.placeholder)
			.into(binding.root.findViewById<ImageView>(R.id.ivFullscreenImage))
		@SuppressLint("SimpleDateFormat")
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		// image time is shifted by 7 hours before formatting
		binding.root.findViewById<TextView>(R.id.tvTitle).text =
			format.format(Date(image.image_time.time + (7 * 3600000).toLong()))
	}

	//previous decreases selectedIndex, wrapping to the last image
	private fun previous() {
		// A list with zero or one image returns here, so a swipe neither changes the index nor
		// animates.
		if (viewModel.imageData.value == null || viewModel.selectedImageIndex < 0 || viewModel.imageData.value!!.size <= 1) {
			return
		}
		if (viewModel.selectedImageIndex > 0) {
			viewModel.selectedImageIndex--
		} else {
			// From index 0 in a list of 4, the index becomes 3.
			viewModel.selectedImageIndex = viewModel.imageData.value!!.size - 1
		}
		updateUI()
		animatePrevious()
	}

	//next increases selectedIndex, wrapping to the first image
	private fun next() {
		if (viewModel.imageData.value == null || viewModel.selectedImageIndex < 0 || viewModel.imageData.value!!.size <= 1) {
			return
		}
		if (viewModel.selectedImageIndex < viewModel.imageData.value!!.size - 1) {
			viewModel.selectedImageIndex++
		} else {
			// From the last index, such as 2 in a list of 3, the index goes back to 0.
			viewModel.selectedImageIndex = 0
		}
		updateUI()
		animateNext()
	}

	//next item
	private fun animateNext() {
		val mLoadAnimation =
			AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_in_right)
		binding.root.findViewById<ImageView>(R.id.ivFullscreenImage)
			.startAnimation(mLoadAnimation)
	}

	//previous item
	private fun animatePrevious() {
		val mLoadAnimation =
			AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_in_left)
		binding.root.findViewById<ImageView>(R.id.ivFullscreenImage)
			.startAnimation(mLoadAnimation)
	}
}
