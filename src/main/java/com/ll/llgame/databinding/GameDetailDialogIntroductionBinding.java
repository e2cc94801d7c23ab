/*
 * Binds a LinearLayout-rooted layout containing three custom holder views for a game's
 * introduction, a guess-you-like section and game parameters. inflate inflates and calls bind.
 * bind resolves each holder by id, casting to its exact holder class, and builds the binding only
 * if all three are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGameParamHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGuessULikeHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailIntroductionHolder;

public final class GameDetailDialogIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailGameParamHolder gameParamHolder;

  @NonNull
  public final GameDetailGuessULikeHolder guessULikeHolder;

  @NonNull
  public final GameDetailIntroductionHolder introductionHolder;

  /**
   * Parameter order follows bind's lookup order, which differs from the field declaration order,
   * so callers must pass the introduction holder first and the game-param holder last.
   */
  public GameDetailDialogIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailIntroductionHolder introductionHolder,
      @NonNull GameDetailGuessULikeHolder guessULikeHolder,
      @NonNull GameDetailGameParamHolder gameParamHolder) {
    this.rootView = rootView;
    this.gameParamHolder = gameParamHolder;
    this.guessULikeHolder = guessULikeHolder;
    this.introductionHolder = introductionHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only the layout params the inflater can build without
    // a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      // The result is cast to the custom holder type; a view with this id but of another class
      // fails with ClassCastException instead of reaching the null check.
      id = 2131231493;
      GameDetailIntroductionHolder introductionHolder =
          (GameDetailIntroductionHolder) rootView.findViewById(id);
      if (introductionHolder == null) {
        break missingId;
      }

      id = 2131231548;
      GameDetailGuessULikeHolder guessULikeHolder =
          (GameDetailGuessULikeHolder) rootView.findViewById(id);
      if (guessULikeHolder == null) {
        break missingId;
      }

      id = 2131231562;
      GameDetailGameParamHolder gameParamHolder =
          (GameDetailGameParamHolder) rootView.findViewById(id);
      if (gameParamHolder == null) {
        break missingId;
      }

      // The root cast happens only here, after all three holders were found, so a wrong root type
      // surfaces last.
      return new GameDetailDialogIntroductionBinding((LinearLayout) rootView, introductionHolder,
          guessULikeHolder, gameParamHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
