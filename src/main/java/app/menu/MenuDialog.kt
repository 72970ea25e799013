package app.menu

import ad.ActivityNavigator
import android.app.Activity
import android.view.View
import bd.bind
import app.binding.MenuBinding
import gc.CacheCleaner
import gc.SettingsStore
import hc.ActivityUtils
import hc.ExitHelper
import hc.LayoutAnimator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.activity.InformationActivity
import my.game.view.OutlineCheckBox
import zc.MessageHelper

class MenuDialog(
	val activity: Activity,
) : BaseDialog(activity) {
	
	private val scope = MainScope()
	private val binding = MenuBinding.inflate(activity.layoutInflater)
	override fun getRootView() = binding.root
	
	/**
	 * The close button stays disabled for 600 ms, past the 400 ms the social view takes to fade
	 * in, so a dismiss cannot start while the entry animation still runs.
	 */
	private fun animateIn() {
		binding.close.isEnabled = false
		scope.launch {
			delay(600)
			binding.close.isEnabled = true
		}
		LayoutAnimator.zoomIn(binding.mainView, 0, 200)
		LayoutAnimator.fadeIn(binding.backgroundView, 0, 200)
		LayoutAnimator.fadeIn(binding.socialView, 200, 200)
	}
	
	private fun animateOut() {
		// Disabling close here keeps a second tap from queuing another delayed dismiss.
		binding.close.isEnabled = false
		LayoutAnimator.zoomOut(binding.mainView, 200, 200)
		LayoutAnimator.fadeOut(binding.backgroundView, 200, 200)
		LayoutAnimator.fadeOut(binding.socialView, 100, 200)
	}
	
	private fun onToggleChanged(view: OutlineCheckBox, isChecked: Boolean) {
		SettingsStore.setToggle(isChecked)
		ActivityUtils.pulse(context, 50)
	}
	
	/**
	 * Closing is deferred 400 ms so the exit animation can finish: the main view zooms out after a
	 * 200 ms delay over 200 ms, ending at 400 ms.
	 */
	override fun dismiss() {
		animateOut()
		scope.launch {
			delay(400)
			super.dismiss()
		}
	}
	
	override fun setupViews(view: View) {
		super.setupViews(view)
		animateIn()
		// The stored value is applied before the listener is attached, so it is not written back
		// or followed by a pulse.
		binding.checkbox.isChecked = SettingsStore.getToggle()
		binding.checkbox.setOnToggleListener(::onToggleChanged)
		
		binding.rateView.bind {
			ExitHelper.rateApp(activity)
		}
		binding.sharedView.bind {
			dismiss()
			MessageHelper.show(
				context,
				"Эту игру сможет пройти только 5% людей\n https://play.google.com/store/apps/details?id=${context.packageName}"
			)
		}
		binding.moreGameView.bind {
			dismiss()
			ExitHelper.shareApp(activity)
		}
		binding.informationView.bind {
			dismiss()
			ActivityNavigator.start(context, InformationActivity::class.java)
		}
		binding.clearCasheView.bind {
			// The menu is dismissed first. Its real removal is deferred, so the confirmation
			// dialog opens while the menu is still animating out.
			dismiss()
			CoinsAlertDialog(
				activity,
			"будет удалена вся информация о поточном уровне",
				"удалить"
			).onConfirm {
				CacheCleaner.clear()
			}.show()
		}
		binding.close.bind {
			dismiss()
		}
		binding.goToTelegramView.bind {
			ExitHelper.openUrl(activity, "https://telegram-group.example/invite")
		}
		binding.goToViberView.bind {
			ExitHelper.openUrl(activity, "https://viber-group.example/invite")
		}
		binding.goToFacebookView.bind {
			ExitHelper.openUrl(activity, "https://facebook-page.example/studio")
		}
	}
}
