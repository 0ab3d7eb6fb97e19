package lineup

import app.home.SettingsViewModel

/** Whether tables show headshots: for premium users. */
fun SettingsViewModel.loadFlag(): Boolean = isPremium()
