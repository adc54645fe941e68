/*
 * A plain ArrayList of GameTerm that also satisfies the GameTerms interface.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.domain.GameTerm

internal class BilingualTermGameTerms : ArrayList<GameTerm>(), GameTerms
