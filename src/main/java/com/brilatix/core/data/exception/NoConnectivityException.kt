package com.brilatix.core.data.exception

import java.io.IOException

class NoConnectivityException : IOException("No internet connection")
