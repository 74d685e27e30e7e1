// Stand-in for the app's backend, which can't be had here: the data that BackendServer serves
// (news, today-in-history articles, short videos, weather by place, start-up lists). All of it is
// made up for this stand-in; its addresses are paths under "{server}/", the server's own base URL,
// which answers them (BackendServer.serveFile).
package app.api.server

internal const val BACKEND_DATA = """
{
  "page_size": 4,
  "categories": [
    {"category_id": 1, "name": "World"},
    {"category_id": 2, "name": "Tech"},
    {"category_id": 3, "name": "Sports"}
  ],
  "media": [
    {"media": 501, "name": "Harbor Daily", "icon": "{server}/media/501.png", "home_url": "{server}/harbor", "about": "Local and world news", "contact": "desk@example.com"},
    {"media": 502, "name": "Clip Corner", "icon": "{server}/media/502.png", "home_url": "{server}/clips", "about": "Short videos", "contact": "clips@example.com"}
  ],
  "news": [
    {"news_id": 1001, "category_id": 1, "publish_time": 1765800000, "news_caption": "Ferry line reopens after winter repairs", "news_link": "{server}/news/1001", "news_cover": "{server}/img/1001.jpg", "content": "The harbour ferry runs again from Monday.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 12},
    {"news_id": 1002, "category_id": 2, "publish_time": 1765796400, "news_caption": "City library lends out laptops", "news_link": "{server}/news/1002", "news_cover": "{server}/img/1002.jpg", "content": "Cardholders can borrow a laptop for a week.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 40},
    {"news_id": 1003, "category_id": 3, "publish_time": 1765792800, "news_caption": "Rowing club wins the autumn regatta", "news_link": "{server}/news/1003", "news_cover": "{server}/img/1003.jpg", "content": "A close finish on the river.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 7},
    {"news_id": 1004, "category_id": 1, "publish_time": 1765789200, "news_caption": "New bridge opens to cyclists", "news_link": "{server}/news/1004", "news_cover": "{server}/img/1004.jpg", "content": "Cars follow next spring.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 25},
    {"news_id": 1005, "category_id": 2, "publish_time": 1765785600, "news_caption": "Phone makers agree on one charger", "news_link": "{server}/news/1005", "news_cover": "{server}/img/1005.jpg", "content": "The common port becomes the rule.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 58},
    {"news_id": 1006, "category_id": 3, "publish_time": 1765782000, "news_caption": "Marathon moves to an earlier start", "news_link": "{server}/news/1006", "news_cover": "{server}/img/1006.jpg", "content": "Runners set off at seven.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 3},
    {"news_id": 1007, "category_id": 1, "publish_time": 1765778400, "news_caption": "Museum shows a rediscovered map", "news_link": "{server}/news/1007", "news_cover": "{server}/img/1007.jpg", "content": "The map was found in an attic.", "media_id": 501, "media_name": "Harbor Daily", "type": 4, "like_count": 19},
    {"news_id": 1008, "category_id": 2, "publish_time": 1765774800, "news_caption": "Open data portal adds bus times", "news_link": "{server}/news/1008", "news_cover": "{server}/img/1008.jpg", "content": "Live arrivals for every stop.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 31},
    {"news_id": 1009, "category_id": 3, "publish_time": 1765771200, "news_caption": "Youth football league doubles in size", "news_link": "{server}/news/1009", "news_cover": "{server}/img/1009.jpg", "content": "Forty teams this season.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 9},
    {"news_id": 1010, "category_id": 1, "publish_time": 1765767600, "news_caption": "Night market returns to the old square", "news_link": "{server}/news/1010", "news_cover": "{server}/img/1010.jpg", "content": "Every Friday until March.", "media_id": 501, "media_name": "Harbor Daily", "type": 1, "like_count": 14}
  ],
  "history_today": [
    {"news_id": 2001, "date": "01-15", "publish_time": 1736899200, "news_caption": "A canal opens to shipping", "content": "On this day the first ship passed the new canal.", "news_cover": "{server}/img/2001.jpg", "type": 1},
    {"news_id": 2002, "date": "01-15", "publish_time": 1736899200, "news_caption": "A famous novel is published", "content": "The first edition sold out in a week.", "news_cover": "{server}/img/2002.jpg", "type": 1},
    {"news_id": 2003, "date": "05-20", "publish_time": 1747699200, "news_caption": "A long-distance flight lands", "content": "The crossing took thirty-three hours.", "news_cover": "{server}/img/2003.jpg", "type": 1},
    {"news_id": 2004, "date": "05-20", "publish_time": 1747699200, "news_caption": "A standard of weights is agreed", "content": "Seventeen countries signed.", "news_cover": "{server}/img/2004.jpg", "type": 1},
    {"news_id": 2005, "date": "09-01", "publish_time": 1756684800, "news_caption": "The first public library opens", "content": "Anyone could borrow a book for free.", "news_cover": "{server}/img/2005.jpg", "type": 1},
    {"news_id": 2006, "date": "12-10", "publish_time": 1765324800, "news_caption": "A declaration of rights is adopted", "content": "Thirty articles on human rights.", "news_cover": "{server}/img/2006.jpg", "type": 1}
  ],
  "short_videos": [
    {"news_id": 3001, "media_id": 502, "media_name": "Clip Corner", "publish_time": 1765800000, "news_caption": "Cat meets snow", "video_url": "{server}/video/3001.wav", "news_cover": "{server}/img/3001.jpg", "duration": 15, "like_count": 120, "type": 3},
    {"news_id": 3002, "media_id": 502, "media_name": "Clip Corner", "publish_time": 1765796400, "news_caption": "Folding a paper crane", "video_url": "{server}/video/3002.wav", "news_cover": "{server}/img/3002.jpg", "duration": 42, "like_count": 64, "type": 3},
    {"news_id": 3003, "media_id": 501, "media_name": "Harbor Daily", "publish_time": 1765792800, "news_caption": "Harbour at sunrise", "video_url": "{server}/video/3003.wav", "news_cover": "{server}/img/3003.jpg", "duration": 30, "like_count": 18, "type": 3},
    {"news_id": 3004, "media_id": 502, "media_name": "Clip Corner", "publish_time": 1765789200, "news_caption": "One-pan breakfast", "video_url": "{server}/video/3004.wav", "news_cover": "{server}/img/3004.jpg", "duration": 58, "like_count": 77, "type": 3},
    {"news_id": 3005, "media_id": 501, "media_name": "Harbor Daily", "publish_time": 1765785600, "news_caption": "Ferry crossing timelapse", "video_url": "{server}/video/3005.wav", "news_cover": "{server}/img/3005.jpg", "duration": 20, "like_count": 9, "type": 3}
  ],
  "cities": [
    {"city": "Lisbon", "latitude": 38.72, "longitude": -9.14, "offset": 0, "aqi": 38, "pressure": 1018, "wind": 4.5, "air_source": "Lisbon air network",
     "days": [{"min": 9, "max": 16, "humidity": 70, "visibility": 10, "rain_chance": 5, "condition": {"id": 800, "main": "Clear", "description": "clear sky"}},
              {"min": 10, "max": 17, "humidity": 65, "visibility": 10, "rain_chance": 15, "condition": {"id": 801, "main": "Clouds", "description": "few clouds"}},
              {"min": 11, "max": 15, "humidity": 85, "visibility": 6, "rain_chance": 80, "condition": {"id": 500, "main": "Rain", "description": "light rain"}}],
     "tips": ["Mild day: a light jacket is enough.", "Rain later in the week."]},
    {"city": "Oslo", "latitude": 59.91, "longitude": 10.75, "offset": 3600, "aqi": 22, "pressure": 1009, "wind": 6.0, "air_source": "Oslo air network",
     "days": [{"min": -6, "max": -1, "humidity": 88, "visibility": 3, "rain_chance": 70, "condition": {"id": 600, "main": "Snow", "description": "light snow"}},
              {"min": -8, "max": -3, "humidity": 75, "visibility": 10, "rain_chance": 5, "condition": {"id": 800, "main": "Clear", "description": "clear sky"}},
              {"min": -5, "max": 0, "humidity": 82, "visibility": 8, "rain_chance": 20, "condition": {"id": 804, "main": "Clouds", "description": "overcast clouds"}}],
     "tips": ["Icy pavements in the morning."]},
    {"city": "Singapore", "latitude": 1.35, "longitude": 103.82, "offset": 28800, "aqi": 64, "pressure": 1010, "wind": 2.5, "air_source": "Singapore air network",
     "days": [{"min": 25, "max": 31, "humidity": 80, "visibility": 7, "rain_chance": 75, "condition": {"id": 501, "main": "Rain", "description": "moderate rain"}},
              {"min": 25, "max": 32, "humidity": 74, "visibility": 10, "rain_chance": 30, "condition": {"id": 802, "main": "Clouds", "description": "scattered clouds"}},
              {"min": 26, "max": 31, "humidity": 83, "visibility": 5, "rain_chance": 85, "condition": {"id": 211, "main": "Thunderstorm", "description": "thunderstorm"}}],
     "tips": ["High UV at noon.", "Afternoon showers likely."]}
  ],
  "backdrops": [
    {"key": "clear sky", "day_value": 1, "weather_phrases": ["{server}/bg/clear-day.jpg"]},
    {"key": "clear sky", "day_value": 0, "weather_phrases": ["{server}/bg/clear-night.jpg"]},
    {"key": "light rain", "day_value": 1, "weather_phrases": ["{server}/bg/rain-day.jpg"]}
  ],
  "host_rules": [
    {"type": 1, "host": "youtube.com", "timestamp": 1765000000},
    {"type": 1, "host": "facebook.com", "timestamp": 1765000100},
    {"type": 1, "host": "instagram.com", "timestamp": 1765000200},
    {"type": 2, "host": "example.org", "timestamp": 1765000300}
  ],
  "dot_blacklist": {"package_id": "2025-12", "list": ["com.example.cleaner", "com.example.booster"]},
  "adb_white_list": {"list": [{"type": 1, "host": "example.com", "timestamp": 1765000000}], "timestamp": 1765000000},
  "download_websites": {"list": ["example.com", "example.net"]},
  "promotion_positions": {"list": [{"position_id": "ADS_News_preview_native", "enabled": 1}]},
  "websites": {"list": [
    {"category_id": 1, "name": "Tools", "icon": "{server}/icons/tools.png", "list": [
      {"media": 601, "name": "Example Search", "icon": "{server}/icons/search.png", "home_url": "{server}/search"},
      {"media": 602, "name": "Example Mail", "icon": "{server}/icons/mail.png", "home_url": "{server}/mail"}]},
    {"category_id": 2, "name": "News", "icon": "{server}/icons/news.png", "list": [
      {"media": 501, "name": "Harbor Daily", "icon": "{server}/media/501.png", "home_url": "{server}/harbor"}]}]},
  "global_settings": {"news_refresh_minutes": 30, "sync_interval_hours": 3},
  "app_version": {"app_version": 10200000, "client_version": "1.2.0", "title": "Update", "content": "Faster tabs.", "force_update": 0, "remind_type": 1, "update_method": 1, "download_url": "{server}/app.apk", "redirect_url": "{server}/app"}
}
"""
