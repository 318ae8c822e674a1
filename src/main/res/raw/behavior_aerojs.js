// Placeholder behaviour script: the engine stand-in does not run it.
