/*
 * Gives the debug screen's numbered binding views readable extension property names. Each getter
 * only returns a binding field and keeps no state. Buttons 1 to 34 each get one name, except
 * button16 and button24, which each have two.
 */
package com.web.devbroodyy.max.browser.ui.mine

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivityTestBinding

// The debug screen's buttons under the names its code reads. The click listeners
// (TestActivityClickListener, TestActivityDebugClickListener) name the binding's buttons whose
// labels they set (button22 "not show front", button1 "API drama switch", button5 "just open" ...);
// the other names take the buttons left.

val ActivityTestBinding.btnAdweb: Button
    get() = button26

/**
 * The names do not follow the button numbers (btnCrash is button9, btnDelayInsert is button2), so
 * check the getter before wiring a listener.
 */
val ActivityTestBinding.btnCrash: Button
    get() = button9

val ActivityTestBinding.btnDelayInsert: Button
    get() = button2

val ActivityTestBinding.btnDplkClean: Button
    get() = button17

val ActivityTestBinding.btnDplkDownload: Button
    get() = button4

val ActivityTestBinding.btnDplkNews: Button
    get() = button18

val ActivityTestBinding.btnDplkTask: Button
    get() = button6

val ActivityTestBinding.btnDplkVirus: Button
    get() = button20

val ActivityTestBinding.btnDplkWeather: Button
    get() = button8

val ActivityTestBinding.btnDramaOn: Button
    get() = button10

val ActivityTestBinding.btnDramaSwitch: Button
    get() = button1

val ActivityTestBinding.btnFocusEmail: Button
    get() = button11

val ActivityTestBinding.btnFocusPhone: Button
    get() = button12

val ActivityTestBinding.btnFocusText: Button
    get() = button13

val ActivityTestBinding.btnFocusUrl: Button
    get() = button14

val ActivityTestBinding.btnFocusWifi: Button
    get() = button15

val ActivityTestBinding.btnJustNative: Button
    get() = button16

val ActivityTestBinding.btnJustOpen: Button
    get() = button5

val ActivityTestBinding.btnJustShowPrivacy: Button
    get() = button19

val ActivityTestBinding.btnLottie: Button
    get() = button21

val ActivityTestBinding.btnNewsStart: Button
    get() = button3

val ActivityTestBinding.btnNoShowFront: Button
    get() = button22

val ActivityTestBinding.btnPreloadInsert: Button
    get() = button24

val ActivityTestBinding.btnResetGdpr: Button
    get() = button25

val ActivityTestBinding.btnScore: Button
    get() = button7

val ActivityTestBinding.btnShortsAdOn: Button
    get() = button33

val ActivityTestBinding.btnShowDefaultBrowserDialog: Button
    get() = button27

val ActivityTestBinding.btnShowNotifyDialog: Button
    get() = button28

val ActivityTestBinding.btnShowOpenNative: Button
    get() = button29

val ActivityTestBinding.btnShowScore: Button
    get() = button30

val ActivityTestBinding.btnTestNoti: Button
    get() = button31

val ActivityTestBinding.btnTestTopon: Button
    get() = button32

val ActivityTestBinding.btnVConsole: Button
    get() = button23

val ActivityTestBinding.btnXhr: Button
    get() = button34

/** The value field (an ad id or a URL to test). */
val ActivityTestBinding.etValue: EditText
    get() = editText

val ActivityTestBinding.ivTitleBack: AppCompatImageView
    get() = imageView

/** Shows the user's id. */
val ActivityTestBinding.tvUserId: TextView
    get() = textView

/**
 * This is the same view as btnJustNative. A listener set through one name replaces a listener set
 * through the other.
 */
val ActivityTestBinding.justNativeButton: Button
    get() = button16

/**
 * This is the same view as btnPreloadInsert (button24), so the two names cannot carry separate
 * click handlers.
 */
val ActivityTestBinding.preloadInsertButton: Button
    get() = button24
