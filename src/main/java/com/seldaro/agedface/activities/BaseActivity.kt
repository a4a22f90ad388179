package com.seldaro.agedface.activities

import androidx.appcompat.app.AppCompatActivity

/** Superclass of the editor screen. */
open class BaseActivity : AppCompatActivity()
