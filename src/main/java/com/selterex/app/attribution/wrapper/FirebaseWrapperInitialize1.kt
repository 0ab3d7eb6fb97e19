package com.selterex.app.attribution.wrapper
