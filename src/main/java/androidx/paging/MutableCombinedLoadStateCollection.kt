package androidx.paging

/**
 * Resolves the combined [LoadState] of one load type: without a [remote] state the [local] one
 * is used, while [current] is loading it is kept until the mediator finishes or fails.
 */
public fun a(
    current: LoadState,
    source: LoadState,
    local: LoadState,
    remote: LoadState?,
): LoadState {
    // Precedence matters. With no remote state the local one always wins, even while current is
    // Loading.
    return when {
        remote == null -> local
        // A Loading combined state is held until the remote side settles, so the result does not
        // flicker between states.
        current is LoadState.Loading -> {
            when {
                // Loading ends only once both the source refresh and the remote state report
                // NotLoading.
                source is LoadState.NotLoading && remote is LoadState.NotLoading -> remote
                // A remote error ends Loading at once, whatever the source is doing.
                remote is LoadState.Error -> remote
                else -> current
            }
        }
        else -> {
            // Outside Loading the remote state is taken as is, so local is ignored whenever remote
            // is non-null.
            remote
        }
    }
}

/**
 * Builds [CombinedLoadStates] from the source and mediator [LoadStates], based on the
 * currently combined states.
 */
public fun b(
    current: LoadStates,
    previous: LoadStates?,
    currentCombinedLoadStates: CombinedLoadStates?,
): CombinedLoadStates {
    // With no prior combined states, each type starts from NotLoading.c. The refresh state of
    // current is passed as source for all three types.
    val refresh = a(
        current = currentCombinedLoadStates?.refresh ?: LoadState.NotLoading.c,
        source = current.refresh,
        local = current.refresh,
        remote = previous?.refresh,
    )

    val prepend = a(
        current = currentCombinedLoadStates?.prepend ?: LoadState.NotLoading.c,
        source = current.refresh,
        local = current.prepend,
        remote = previous?.prepend,
    )

    val append = a(
        current = currentCombinedLoadStates?.append ?: LoadState.NotLoading.c,
        source = current.refresh,
        local = current.append,
        remote = previous?.append,
    )

    // Previous is stored as mediator. When it is null, every field was resolved from current
    // alone.
    return CombinedLoadStates(
        refresh = refresh,
        prepend = prepend,
        append = append,
        source = current,
        mediator = previous
    )
}
