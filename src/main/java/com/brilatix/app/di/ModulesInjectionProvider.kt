/*
 * Merges the no-connection and connectivity-warning dialog injection interfaces into one type,
 * with no members of its own.
 */
package com.brilatix.app.di

import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogInjectionsProvider
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogInjectionsProvider

interface ModulesInjectionProvider : NoConnectionDialogInjectionsProvider, ConnectivityWarningDialogInjectionsProvider
