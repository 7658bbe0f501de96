package com.example.chatgpt.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
