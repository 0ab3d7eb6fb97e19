package com.selterex.app.provider
