/*
 * Shows an animated settings menu with one toggle backed by SettingsStore and buttons that lead to
 * rating, sharing, information, a level reset and external pages. Coroutines on a MainScope time
 * the close button's re-enabling and hold back the real dismiss until the exit animation has
 * played. Most buttons call dismiss first, so the menu animates out while the next screen or
 * dialog opens.
 */
package app.menu

import navigation.ActivityNavigator
import android.app.Activity
import android.view.View
import app.ui.click.setClick
import app.binding.MenuBinding
import app.game.state.CacheCleaner
import app.game.state.SettingsStore
import app.ui.anim.vibrate
import app.ui.anim.ExitHelper
import app.ui.anim.LayoutAnimator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.activity.InformationActivity
import my.game.view.OutlineCheckBox
import util.MessageHelper

class MenuDialog(
	val activity: Activity,
) : BaseDialog(activity) {
	
	/**
	 * MainScope runs its coroutines on the main thread, so the delayed steps can touch views and
	 * call the base dismiss.
	 */
	private val scope = MainScope()
	private val binding = MenuBinding.inflate(activity.layoutInflater)
	override fun createView() = binding.root
	
	private fun animateIn() {
		// Close stays disabled for 600 ms, so it cannot be tapped while the entry animations run.
		binding.close.isEnabled = false
		scope.launch {
			delay(600)
			binding.close.isEnabled = true
		}
		LayoutAnimator.scaleIn(binding.mainView, 0, 200)
		LayoutAnimator.fadeIn(binding.backgroundView, 0, 200)
		LayoutAnimator.fadeIn(binding.socialView, 200, 200)
	}
	
	private fun animateOut() {
		// Disabling close here stops a second tap during the exit animation.
		binding.close.isEnabled = false
		LayoutAnimator.popOut(binding.mainView, 200, 200)
		LayoutAnimator.fadeOut(binding.backgroundView, 200, 200)
		LayoutAnimator.fadeOut(binding.socialView, 100, 200)
	}
	
	private fun onToggleChanged(view: OutlineCheckBox, isChecked: Boolean) {
		SettingsStore.INSTANCE.setEnabled(isChecked)
		context.vibrate(50)
	}
	
	override fun dismiss() {
		animateOut()
		// Waits 400 ms so the exit animations can show before the dialog is removed.
		scope.launch {
			delay(400)
			super.dismiss()
		}
	}
	
	override fun onViewAdded(view: View) {
		super.onViewAdded(view)
		animateIn()
		// The empty listener stops setChecked from running onToggleChanged, which would write the
		// stored value back and vibrate; the real listener is attached only afterwards.
		binding.checkbox.setOnCheckedChangeListener { _, _ -> }
		binding.checkbox.setChecked(SettingsStore.INSTANCE.isEnabled())
		binding.checkbox.setOnCheckedChangeListener(::onToggleChanged)
		
		binding.rateView.setClick {
			ExitHelper.rateApp(activity)
		}
		binding.sharedView.setClick {
			dismiss()
			MessageHelper.send(
				context,
				"Эту игру сможет пройти только 5% людей\n https://play.google.com/store/apps/details?id=${context.packageName}"
			)
		}
		binding.moreGameView.setClick {
			dismiss()
			ExitHelper.shareApp(activity)
		}
		binding.informationView.setClick {
			dismiss()
			ActivityNavigator.open(context, InformationActivity::class.java)
		}
		binding.clearCasheView.setClick {
			dismiss()
			// Only confirming in this dialog calls reset; cancelling leaves the stored state
			// alone.
			CoinsAlertDialog(
				activity,
			"будет удалена вся информация о поточном уровне",
				"удалить"
			).setOnConfirm {
				CacheCleaner.INSTANCE.reset()
			}.show()
		}
		binding.close.setClick {
			dismiss()
		}
		// Like rateView, these link buttons leave the menu open.
		binding.goToTelegramView.setClick {
			ExitHelper.openUrl(activity, "https://telegram-group.example/invite")
		}
		binding.goToViberView.setClick {
			ExitHelper.openUrl(activity, "https://viber-group.example/invite")
		}
		binding.goToFacebookView.setClick {
			ExitHelper.openUrl(activity, "https://facebook-page.example/studio")
		}
	}
}
