package com.sybeno.tkl.androidcommon.tklfree
