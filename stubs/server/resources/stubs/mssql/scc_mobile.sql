-- Stand-in for Microsoft SQL Server: the share database scc_mobile (H2, MODE=MSSQLServer) that
-- the TDS stand-in serves: the sites of each group and the devices/users registered for the app.

create table db_site_info (
    site_cd            varchar(10)  not null primary key,
    site_nm            nvarchar(50) not null,
    group_cd           varchar(10)  not null,
    group_nm           nvarchar(50) not null,
    pgm_gbn            varchar(10)  not null,   -- application: 'SPMS'
    cs_ver             int          not null,
    db_nm              varchar(30)  not null,
    server_url         varchar(100) not null,
    server_url_private varchar(100),
    user_nm            varchar(30)  not null,   -- database login of the site
    password           varchar(50)  not null,
    use_yn             char(1)      not null
);

create table db_snkey_info (
    user_id          varchar(20) not null,
    user_nm          varchar(30) not null,     -- the name typed at login
    sn_key           varchar(40) not null primary key,
    site_cd          varchar(10) not null,
    group_cd         varchar(10) not null,
    pda_yn           char(1)     not null,
    multi_yn         char(1)     not null,     -- 'Y' may switch sites
    status           char(1)     not null,     -- 'Y' registered
    push_useyn       char(1),                  -- null until the push calls are set up
    push_reject_from varchar(10) not null,     -- 'HH시mm분'
    push_reject_to   varchar(10) not null
);

-- @proc usp_select_site_info  (?1 level '2' own group, '9' every group; ?2 group code; ?3 application)
select site_cd, site_nm, group_cd, cs_ver, group_nm, db_nm, server_url, user_nm, password, server_url_private
  from db_site_info
 where (?1 = '9' or group_cd = ?2) and pgm_gbn = ?3 and use_yn = 'Y'
 order by site_cd;

insert into db_site_info values
    ('S01', N'창원 1공장', 'G01', N'대한정밀', 'SPMS', 12, 'spms_a', 'localhost:1433', '', 'spms', 'pw', 'Y'),
    ('S02', N'김해 2공장', 'G01', N'대한정밀', 'SPMS', 12, 'spms_b', 'localhost:1433', '', 'spms', 'pw', 'Y');

insert into db_snkey_info values
    ('kim',        'kim',        'SN-KIM-0001',   'S01', 'G01', 'N', 'Y', 'Y', 'Y', N'18시00분', N'08시00분'),
    ('lee',        'lee',        'SN-LEE-0001',   'S02', 'G01', 'N', 'N', 'Y', null, N'18시00분', N'08시00분'),
    ('park',       'park',       'SN-PARK-0001',  'S01', 'G01', 'N', 'N', 'N', 'N', N'18시00분', N'08시00분'),
    ('admin_user', 'admin_user', 'SN-ADMIN-0001', 'S01', 'G01', 'N', 'Y', 'Y', 'Y', N'18시00분', N'08시00분');
