package com.sybeno.tkl.service.api.activation

typealias DeviceActivationEventListener = com.sybeno.tkl.service.activation.DeviceActivationEventListener
