package com.v6.utils

//SSO登陆
const val IS_SSO_LOGIN = "isSsoLogin"
