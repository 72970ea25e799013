/*
 * Binds the main game board layout, which has a LinearLayout root and nine required child views.
 * bind runs the lookups in sequence, frame first and levels last, with each lookup nested inside
 * the null check of the one before, so construction happens only when all nine are present.
 * Callers get an instance from inflate, inflateWithParent or bind on an existing tree, then use
 * the public fields. getRoot returns the view that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import my.game.view.CoinsView;
import my.game.view.HelpButton;
import my.game.view.ImageGridView;
import my.game.view.InputsLayout;
import my.game.view.LettersLayout;
import my.game.view.LevelsView;

public final class GameBoardBinding {
	private final LinearLayout root;

	public final FrameLayout frame;

	public final ImageButton backView;

	public final CoinsView coinsView;

	public final LinearLayout headerLayout;

	public final HelpButton helpView;

	public final ImageGridView grid;

	public final InputsLayout inputsLayout;

	public final LettersLayout lettersLayout;

	public final LevelsView levels;

	private GameBoardBinding(LinearLayout root, FrameLayout frame, ImageButton backView, CoinsView coinsView, LinearLayout headerLayout, HelpButton helpView, ImageGridView grid, InputsLayout inputsLayout, LettersLayout lettersLayout, LevelsView levels) {
		this.root = root;
		this.frame = frame;
		this.backView = backView;
		this.coinsView = coinsView;
		this.headerLayout = headerLayout;
		this.helpView = helpView;
		this.grid = grid;
		this.inputsLayout = inputsLayout;
		this.lettersLayout = lettersLayout;
		this.levels = levels;
	}

	/**
	 * Each lookup is typed by the variable it is assigned to, so a child with the right id but a
	 * different class fails with a ClassCastException rather than a null result. coinsView comes
	 * from coins, headerLayout from panel, helpView from helpButton and grid from imageGrid. On a
	 * null result the id last stored goes into the NullPointerException message. For example, with
	 * frame, backButton and coins present but panel absent, the message names panel.
	 */
	public static GameBoardBinding bind(View view) {
		int id = ViewIds.frame;
		FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
		if (frameLayout != null) {
			id = ViewIds.backButton;
			// backView is taken from the backButton id and must be an ImageButton.
			ImageButton imageButton = ViewBindings.findChildViewById(view, id);
			if (imageButton != null) {
				id = ViewIds.coins;
				CoinsView coinsView = ViewBindings.findChildViewById(view, id);
				if (coinsView != null) {
					id = ViewIds.panel;
					LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
					if (linearLayout != null) {
						id = ViewIds.helpButton;
						HelpButton helpButton = ViewBindings.findChildViewById(view, id);
						if (helpButton != null) {
							id = ViewIds.imageGrid;
							ImageGridView imageGridView = ViewBindings.findChildViewById(view, id);
							if (imageGridView != null) {
								id = ViewIds.inputs;
								InputsLayout inputsLayout = ViewBindings.findChildViewById(view, id);
								if (inputsLayout != null) {
									id = ViewIds.letters;
									LettersLayout lettersLayout = ViewBindings.findChildViewById(view, id);
									if (lettersLayout != null) {
										id = ViewIds.levels;
										LevelsView levelsView = ViewBindings.findChildViewById(view, id);
										if (levelsView != null) {
											return new GameBoardBinding((LinearLayout) view, frameLayout, imageButton, coinsView, linearLayout, helpButton, imageGridView, inputsLayout, lettersLayout, levelsView);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static GameBoardBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * The root is the inflated view itself, so after attaching, parent holds the same object that
	 * getRoot returns.
	 */
	public static GameBoardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(LayoutIds.gameBoardLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public LinearLayout getRoot() {
		return this.root;
	}
}
