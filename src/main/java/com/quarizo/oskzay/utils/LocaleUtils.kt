package com.quarizo.oskzay.utils

class LocaleUtils
